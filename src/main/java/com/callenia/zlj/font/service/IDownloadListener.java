/*
 * Binder plumbing for a listener object that the download service receives in addListener,
 * removeListener and queryEntry. Stub is the local side and Proxy the wrapper for a binder from
 * another process, and asInterface chooses between them by descriptor. The interface declares no
 * callback, so Proxy forwards nothing and Stub answers only the descriptor query.
 */
package com.callenia.zlj.font.service;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Binder contract of a download listener that IDownloadService's addListener, removeListener and
 * queryEntry carry. It declares no callback.
 */
public interface IDownloadListener extends IInterface {

    public static abstract class Stub extends Binder implements IDownloadListener {
        public Stub() {
            // The descriptor registered here must match the strings in asInterface and onTransact
            // exactly, or local lookups fail and every caller gets a Proxy.
            attachInterface(this, "com.callenia.zlj.font.service.IDownloadListener");
        }

        /**
         * A null binder gives null, a binder in this process the listener itself, any other a
         * Proxy.
         */
        public static IDownloadListener asInterface(IBinder binder) {
            if (binder == null)
                return null;
            IInterface iInterface = binder.queryLocalInterface("com.callenia.zlj.font.service.IDownloadListener");
            if (iInterface != null && iInterface instanceof IDownloadListener)
                return (IDownloadListener)iInterface;
            // The binder did not come from this process, or it carries another interface, so it is
            // wrapped. With no methods declared, Proxy only holds the binder.
            return new Proxy(binder);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // INTERFACE_TRANSACTION is answered with the descriptor so a remote side can check
            // which interface it reached. Every other code falls through to Binder's default
            // handling.
            if (code == INTERFACE_TRANSACTION) {
                reply.writeString("com.callenia.zlj.font.service.IDownloadListener");
                return true;
            }
            return super.onTransact(code, data, reply, flags);
        }

        private static class Proxy implements IDownloadListener {
            private IBinder mRemote;

            Proxy(IBinder remote) {
                this.mRemote = remote;
            }

            @Override
            public IBinder asBinder() {
                // Hands back the wrapped remote binder, so sending a Proxy again passes on the
                // original binder and not a new one.
                return this.mRemote;
            }
        }
    }
}
