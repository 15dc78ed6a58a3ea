/*
 * Lets processes control download entries over binder: a service extends Stub, and callers talk to
 * it through an IDownloadService object. A caller gets that object from Stub.asInterface, which
 * returns the local object when the binder is in the same process and a Proxy otherwise. Each
 * Proxy method writes the interface token and its arguments into a request parcel, sends it with a
 * fixed transaction code, and reads back an exception header and then the result. Stub.onTransact
 * reads the arguments in the same order and calls the matching method on the service side. Both
 * sides must agree on every code number and on the exact write and read order.
 */
package com.callenia.zlj.font.service;

import android.app.PendingIntent;
import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

/**
 * Six methods return an int status, and getEntry and queryEntry return an entry that may be null;
 * any of them can throw RemoteException when the binder call itself fails.
 */
public interface IDownloadService extends IInterface {
    int addListener(DownloadEntry entry, IDownloadListener listener) throws RemoteException;

    int cancel(DownloadEntry entry) throws RemoteException;

    /**
     * Sent as code 7: the entry, the flag as 1 or 0, the string, then the PendingIntent, with each
     * nullable object preceded by a 1 or 0 presence marker.
     */
    int enqueue(DownloadEntry entry, boolean flag, String value, PendingIntent pendingIntent) throws RemoteException;

    int start(DownloadEntry entry, String value) throws RemoteException;

    DownloadEntry getEntry(DownloadEntry entry) throws RemoteException;

    int pause(DownloadEntry entry) throws RemoteException;

    int removeListener(DownloadEntry entry, IDownloadListener listener) throws RemoteException;

    DownloadEntry queryEntry(DownloadEntry entry, IDownloadListener listener) throws RemoteException;

    /**
     * Service side: a subclass supplies the eight methods, and this base turns each incoming
     * transaction into a call on one of them.
     */
    public static abstract class Stub extends Binder implements IDownloadService {
        public Stub() {
            // Registering under the descriptor lets queryLocalInterface on this binder return this
            // object, which asInterface relies on to skip marshalling within one process.
            attachInterface(this, "com.callenia.zlj.font.service.IDownloadService");
        }

        /**
         * Returns null for a null binder, the object itself when the binder is local, and
         * otherwise a new Proxy that marshals every call through the binder.
         */
        public static IDownloadService asInterface(IBinder binder) {
            if (binder == null)
                return null;
            IInterface iInterface = binder.queryLocalInterface("com.callenia.zlj.font.service.IDownloadService");
            if (iInterface != null && iInterface instanceof IDownloadService)
                return (IDownloadService)iInterface;
            return new Proxy(binder);
        }

        /**
         * Gives the fallback that each Proxy method calls when transact reports the code as not
         * handled; it is null until Proxy.sDefaultImpl is assigned.
         */
        public static IDownloadService getDefaultImpl() {
            return Proxy.sDefaultImpl;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            PendingIntent pendingIntent = null;
            if (code != INTERFACE_TRANSACTION) {
                DownloadEntry downloadEntry;
                boolean flag;
                String value;
                switch (code) {
                    default:
                        return super.onTransact(code, data, reply, flags);
                    case 8:
                        // enforceInterface checks the token that the Proxy wrote first and throws
                        // on a mismatch, so a request meant for another interface is not read as
                        // arguments.
                        data.enforceInterface("com.callenia.zlj.font.service.IDownloadService");
                        // A leading int of 0 means the caller passed null; any other value means a
                        // DownloadEntry body follows.
                        if (data.readInt() != 0) {
                            downloadEntry = DownloadEntry.CREATOR.createFromParcel(data);
                        } else {
                            downloadEntry = null;
                        }
                        // The flags parameter is reused to hold the int result. The string is read
                        // after the entry because the Proxy writes it after the entry.
                        flags = start(downloadEntry, data.readString());
                        // writeNoException writes the header that the Proxy's readException
                        // consumes before it reads the int that follows.
                        reply.writeNoException();
                        reply.writeInt(flags);
                        return true;
                    case 7:
                        data.enforceInterface("com.callenia.zlj.font.service.IDownloadService");
                        if (data.readInt() != 0) {
                            downloadEntry = DownloadEntry.CREATOR.createFromParcel(data);
                        } else {
                            downloadEntry = null;
                        }
                        // Any nonzero int counts as true; the Proxy writes only 1 or 0.
                        flag = data.readInt() != 0;
                        value = data.readString();
                        // The intent has its own presence marker after the string, so a null
                        // PendingIntent costs only the 0.
                        if (data.readInt() != 0) {
                            pendingIntent = PendingIntent.CREATOR.createFromParcel(data);
                        } else {
                            pendingIntent = null;
                        }
                        flags = enqueue(downloadEntry, flag, value, pendingIntent);
                        reply.writeNoException();
                        reply.writeInt(flags);
                        return true;
                    case 6:
                        data.enforceInterface("com.callenia.zlj.font.service.IDownloadService");
                        if (data.readInt() != 0) {
                            downloadEntry = DownloadEntry.CREATOR.createFromParcel(data);
                        } else {
                            downloadEntry = null;
                        }
                        // The listener arrives as a raw binder. IDownloadListener.Stub.asInterface
                        // turns it into a local listener or a proxy, and a null binder gives a
                        // null listener.
                        flags = removeListener(downloadEntry, IDownloadListener.Stub.asInterface(data.readStrongBinder()));
                        reply.writeNoException();
                        reply.writeInt(flags);
                        return true;
                    case 5:
                        data.enforceInterface("com.callenia.zlj.font.service.IDownloadService");
                        if (data.readInt() != 0) {
                            downloadEntry = DownloadEntry.CREATOR.createFromParcel(data);
                        } else {
                            downloadEntry = null;
                        }
                        // Same argument layout as addListener and removeListener, but the result
                        // is an entry and not an int.
                        downloadEntry = queryEntry(downloadEntry, IDownloadListener.Stub.asInterface(data.readStrongBinder()));
                        reply.writeNoException();
                        if (downloadEntry != null) {
                            reply.writeInt(1);
                            // The marker 1 written just before tells the reader an entry follows.
                            downloadEntry.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                        } else {
                            reply.writeInt(0);
                        }
                        return true;
                    case 4:
                        data.enforceInterface("com.callenia.zlj.font.service.IDownloadService");
                        if (data.readInt() != 0) {
                            downloadEntry = DownloadEntry.CREATOR.createFromParcel(data);
                        } else {
                            downloadEntry = null;
                        }
                        flags = cancel(downloadEntry);
                        reply.writeNoException();
                        reply.writeInt(flags);
                        return true;
                    case 3:
                        data.enforceInterface("com.callenia.zlj.font.service.IDownloadService");
                        if (data.readInt() != 0) {
                            downloadEntry = DownloadEntry.CREATOR.createFromParcel(data);
                        } else {
                            downloadEntry = null;
                        }
                        flags = pause(downloadEntry);
                        reply.writeNoException();
                        reply.writeInt(flags);
                        return true;
                    case 2:
                        data.enforceInterface("com.callenia.zlj.font.service.IDownloadService");
                        if (data.readInt() != 0) {
                            downloadEntry = DownloadEntry.CREATOR.createFromParcel(data);
                        } else {
                            downloadEntry = null;
                        }
                        downloadEntry = getEntry(downloadEntry);
                        reply.writeNoException();
                        // Same presence-marker form as the queryEntry reply; the return-value flag
                        // marks the entry as written as a method result.
                        if (downloadEntry != null) {
                            reply.writeInt(1);
                            downloadEntry.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                        } else {
                            reply.writeInt(0);
                        }
                        return true;
                    // Case 1 leaves the switch and runs the addListener handling below, where code
                    // is reused to hold the result.
                    case 1:
                        break;
                }
                data.enforceInterface("com.callenia.zlj.font.service.IDownloadService");
                if (data.readInt() != 0) {
                    downloadEntry = DownloadEntry.CREATOR.createFromParcel(data);
                } else {
                    downloadEntry = null;
                }
                code = addListener(downloadEntry, IDownloadListener.Stub.asInterface(data.readStrongBinder()));
                reply.writeNoException();
                reply.writeInt(code);
                return true;
            }
            // Answers a descriptor query with the same string that the constructor and the token
            // checks use.
            reply.writeString("com.callenia.zlj.font.service.IDownloadService");
            return true;
        }

        /**
         * Client side: wraps a binder that may live in another process and turns each method into
         * one transaction with the stub's matching code.
         */
        private static class Proxy implements IDownloadService {
            /**
             * Static and shared by all proxies; Stub.getDefaultImpl reads it as the fallback for
             * unhandled transactions.
             */
            public static IDownloadService sDefaultImpl;

            private IBinder mRemote;

            /**
             * Keeps the binder as given; every call below goes through it.
             */
            Proxy(IBinder remote) {
                this.mRemote = remote;
            }

            @Override
            public IBinder asBinder() {
                return this.mRemote;
            }

            @Override
            public int addListener(DownloadEntry entry, IDownloadListener listener) throws RemoteException {
                // Request and reply parcels come from the pool and go back in finally, so both are
                // recycled on the normal return, the fallback return and the exception path alike.
                Parcel parcel1 = Parcel.obtain();
                Parcel parcel2 = Parcel.obtain();
                try {
                    parcel1.writeInterfaceToken("com.callenia.zlj.font.service.IDownloadService");
                    if (entry != null) {
                        parcel1.writeInt(1);
                        entry.writeToParcel(parcel1, 0);
                    } else {
                        parcel1.writeInt(0);
                    }
                    parcel1.writeStrongBinder(listener != null ? listener.asBinder() : null);
                    // Flags 0 makes a two-way call that waits for the reply. If the remote reports
                    // the code as unhandled and a fallback is set, the call is repeated on the
                    // fallback with the original arguments; with no fallback set, the reply is
                    // read as usual.
                    boolean handled = this.mRemote.transact(1, parcel1, parcel2, 0);
                    if (!handled && IDownloadService.Stub.getDefaultImpl() != null)
                        return IDownloadService.Stub.getDefaultImpl().addListener(entry, listener);
                    // readException rethrows an exception that the service side wrote in place of
                    // a result. It has to run before readInt, because the reply begins with that
                    // header.
                    parcel2.readException();
                    return parcel2.readInt();
                } finally {
                    parcel2.recycle();
                    parcel1.recycle();
                }
            }

            @Override
            public DownloadEntry getEntry(DownloadEntry entry) throws RemoteException {
                Parcel parcel1 = Parcel.obtain();
                Parcel parcel2 = Parcel.obtain();
                try {
                    parcel1.writeInterfaceToken("com.callenia.zlj.font.service.IDownloadService");
                    if (entry != null) {
                        parcel1.writeInt(1);
                        entry.writeToParcel(parcel1, 0);
                    } else {
                        parcel1.writeInt(0);
                    }
                    // Code 2 has to match the getEntry case in onTransact; a mismatch would run a
                    // different service method on these bytes.
                    boolean handled = this.mRemote.transact(2, parcel1, parcel2, 0);
                    if (!handled && IDownloadService.Stub.getDefaultImpl() != null)
                        return IDownloadService.Stub.getDefaultImpl().getEntry(entry);
                    parcel2.readException();
                    DownloadEntry downloadEntry;
                    // Reverses the stub's reply: a 0 marker gives a null result, and any other
                    // value means an entry body follows.
                    if (parcel2.readInt() != 0) {
                        downloadEntry = DownloadEntry.CREATOR.createFromParcel(parcel2);
                    } else {
                        downloadEntry = null;
                    }
                    return downloadEntry;
                } finally {
                    parcel2.recycle();
                    parcel1.recycle();
                }
            }

            @Override
            public int cancel(DownloadEntry entry) throws RemoteException {
                Parcel parcel1 = Parcel.obtain();
                Parcel parcel2 = Parcel.obtain();
                try {
                    parcel1.writeInterfaceToken("com.callenia.zlj.font.service.IDownloadService");
                    if (entry != null) {
                        parcel1.writeInt(1);
                        entry.writeToParcel(parcel1, 0);
                    } else {
                        parcel1.writeInt(0);
                    }
                    // Code 4 pairs with the cancel case; the reply holds only the header and an
                    // int.
                    boolean handled = this.mRemote.transact(4, parcel1, parcel2, 0);
                    if (!handled && IDownloadService.Stub.getDefaultImpl() != null)
                        return IDownloadService.Stub.getDefaultImpl().cancel(entry);
                    parcel2.readException();
                    return parcel2.readInt();
                } finally {
                    parcel2.recycle();
                    parcel1.recycle();
                }
            }

            @Override
            public int enqueue(DownloadEntry entry, boolean flag, String value, PendingIntent pendingIntent) throws RemoteException {
                Parcel parcel1 = Parcel.obtain();
                Parcel parcel2 = Parcel.obtain();
                try {
                    parcel1.writeInterfaceToken("com.callenia.zlj.font.service.IDownloadService");
                    if (entry != null) {
                        parcel1.writeInt(1);
                        entry.writeToParcel(parcel1, 0);
                    } else {
                        parcel1.writeInt(0);
                    }
                    // The boolean travels as an int because the stub reads it back with readInt
                    // and tests for nonzero.
                    parcel1.writeInt(flag ? 1 : 0);
                    parcel1.writeString(value);
                    // For example, enqueue(entry, true, s, null) writes the token, 1, the entry
                    // body, 1, s, then 0, which is the order in which case 7 reads them.
                    if (pendingIntent != null) {
                        parcel1.writeInt(1);
                        pendingIntent.writeToParcel(parcel1, 0);
                    } else {
                        parcel1.writeInt(0);
                    }
                    // Code 7 pairs with the enqueue case, which reads all four arguments before it
                    // calls the service.
                    boolean handled = this.mRemote.transact(7, parcel1, parcel2, 0);
                    if (!handled && IDownloadService.Stub.getDefaultImpl() != null)
                        return IDownloadService.Stub.getDefaultImpl().enqueue(entry, flag, value, pendingIntent);
                    parcel2.readException();
                    return parcel2.readInt();
                } finally {
                    parcel2.recycle();
                    parcel1.recycle();
                }
            }

            @Override
            public int pause(DownloadEntry entry) throws RemoteException {
                Parcel parcel1 = Parcel.obtain();
                Parcel parcel2 = Parcel.obtain();
                try {
                    parcel1.writeInterfaceToken("com.callenia.zlj.font.service.IDownloadService");
                    if (entry != null) {
                        parcel1.writeInt(1);
                        entry.writeToParcel(parcel1, 0);
                    } else {
                        parcel1.writeInt(0);
                    }
                    // Code 3 pairs with the pause case; like cancel, it sends only the entry.
                    boolean handled = this.mRemote.transact(3, parcel1, parcel2, 0);
                    if (!handled && IDownloadService.Stub.getDefaultImpl() != null)
                        return IDownloadService.Stub.getDefaultImpl().pause(entry);
                    parcel2.readException();
                    return parcel2.readInt();
                } finally {
                    parcel2.recycle();
                    parcel1.recycle();
                }
            }

            @Override
            public DownloadEntry queryEntry(DownloadEntry entry, IDownloadListener listener) throws RemoteException {
                Parcel parcel1 = Parcel.obtain();
                Parcel parcel2 = Parcel.obtain();
                try {
                    parcel1.writeInterfaceToken("com.callenia.zlj.font.service.IDownloadService");
                    if (entry != null) {
                        parcel1.writeInt(1);
                        entry.writeToParcel(parcel1, 0);
                    } else {
                        parcel1.writeInt(0);
                    }
                    // The listener goes as its binder, or as null when no listener is given, and
                    // the stub rebuilds it on the other side.
                    parcel1.writeStrongBinder(listener != null ? listener.asBinder() : null);
                    boolean handled = this.mRemote.transact(5, parcel1, parcel2, 0);
                    if (!handled && IDownloadService.Stub.getDefaultImpl() != null)
                        return IDownloadService.Stub.getDefaultImpl().queryEntry(entry, listener);
                    parcel2.readException();
                    DownloadEntry downloadEntry;
                    if (parcel2.readInt() != 0) {
                        // Same nullable reading as getEntry, since case 5 answers with the same
                        // marker and body.
                        downloadEntry = DownloadEntry.CREATOR.createFromParcel(parcel2);
                    } else {
                        downloadEntry = null;
                    }
                    return downloadEntry;
                } finally {
                    parcel2.recycle();
                    parcel1.recycle();
                }
            }

            @Override
            public int removeListener(DownloadEntry entry, IDownloadListener listener) throws RemoteException {
                Parcel parcel1 = Parcel.obtain();
                Parcel parcel2 = Parcel.obtain();
                try {
                    parcel1.writeInterfaceToken("com.callenia.zlj.font.service.IDownloadService");
                    if (entry != null) {
                        parcel1.writeInt(1);
                        entry.writeToParcel(parcel1, 0);
                    } else {
                        parcel1.writeInt(0);
                    }
                    parcel1.writeStrongBinder(listener != null ? listener.asBinder() : null);
                    // Code 6 pairs with the removeListener case and uses the same
                    // entry-then-binder layout as addListener.
                    boolean handled = this.mRemote.transact(6, parcel1, parcel2, 0);
                    if (!handled && IDownloadService.Stub.getDefaultImpl() != null)
                        return IDownloadService.Stub.getDefaultImpl().removeListener(entry, listener);
                    parcel2.readException();
                    return parcel2.readInt();
                } finally {
                    parcel2.recycle();
                    parcel1.recycle();
                }
            }

            @Override
            public int start(DownloadEntry entry, String value) throws RemoteException {
                Parcel parcel1 = Parcel.obtain();
                Parcel parcel2 = Parcel.obtain();
                try {
                    parcel1.writeInterfaceToken("com.callenia.zlj.font.service.IDownloadService");
                    if (entry != null) {
                        parcel1.writeInt(1);
                        entry.writeToParcel(parcel1, 0);
                    } else {
                        parcel1.writeInt(0);
                    }
                    // The string follows the entry, matching case 8, which reads the entry first
                    // and then readString.
                    parcel1.writeString(value);
                    boolean handled = this.mRemote.transact(8, parcel1, parcel2, 0);
                    if (!handled && IDownloadService.Stub.getDefaultImpl() != null)
                        return IDownloadService.Stub.getDefaultImpl().start(entry, value);
                    parcel2.readException();
                    return parcel2.readInt();
                } finally {
                    parcel2.recycle();
                    parcel1.recycle();
                }
            }
        }
    }
}
