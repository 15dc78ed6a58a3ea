/*
 * Checks that every IDownloadService call survives being marshalled through a Binder that is not
 * local. An in-memory service answers each call with its own code and records the arguments it
 * received. The test then checks the return codes, the state changes made on the service side, and
 * the order of the recorded arguments.
 */
package com.callenia.zlj.font.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** A caller drives an in-memory download service through a binder that is not local. */
@RunWith(RobolectricTestRunner.class)
public class DownloadServiceTest {

    /** Keeps entries by url; each call records what it received and answers its own code. */
    static class MemoryService extends IDownloadService.Stub {
        /**
         * Entries are keyed by url, so the service updates its stored copy whatever state the
         * caller's object carries.
         */
        final Map<String, DownloadEntry> entries = new HashMap<>();
        /**
         * The arguments are recorded in call order: enqueue adds three items, start adds one,
         * addListener, queryEntry and removeListener add one each, and each cancel adds its entry.
         */
        final List<Object> received = new ArrayList<>();

        @Override
        public int enqueue(DownloadEntry entry, boolean flag, String value, PendingIntent pendingIntent) {
            entries.put(entry.url, entry);
            received.add(flag);
            received.add(value);
            received.add(pendingIntent);
            return 7;
        }

        @Override
        public int start(DownloadEntry entry, String value) {
            // This changes only the stored copy; the caller's entry still holds state 0, because
            // it arrived as a separate object.
            entries.get(entry.url).state = 1;
            received.add(value);
            return 8;
        }

        @Override
        public int pause(DownloadEntry entry) {
            entries.get(entry.url).state = 2;
            return 3;
        }

        @Override
        public int cancel(DownloadEntry entry) {
            received.add(entry);
            // A null entry, or a url that is not stored, gives -4; a url that was removed gives 4.
            return entry != null && entries.remove(entry.url) != null ? 4 : -4;
        }

        @Override
        public DownloadEntry getEntry(DownloadEntry entry) {
            return entries.get(entry.url);
        }

        @Override
        public DownloadEntry queryEntry(DownloadEntry entry, IDownloadListener listener) {
            received.add(listener);
            return entries.get(entry.url);
        }

        @Override
        public int addListener(DownloadEntry entry, IDownloadListener listener) {
            received.add(listener);
            return 1;
        }

        @Override
        public int removeListener(DownloadEntry entry, IDownloadListener listener) {
            received.add(listener);
            return 6;
        }
    }

    @Test
    public void everyCallCrossesTheBinder() throws RemoteException {
        MemoryService service = new MemoryService();
        // This Binder attaches no interface, so queryLocalInterface finds nothing and every call
        // is marshalled through Parcels into service.transact.
        IBinder remote = new Binder() {
            @Override
            protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
                // Forwarding to transact sends each call through the service stub's own
                // onTransact, as a binder from another process would.
                return service.transact(code, data, reply, flags);
            }
        };
        IDownloadService client = IDownloadService.Stub.asInterface(remote);
        // The client differs from the service object, which shows that the calls really cross the
        // Binder.
        assertTrue(client != service);

        Context context = RuntimeEnvironment.getApplication();
        PendingIntent done = PendingIntent.getActivity(context, 0, new Intent("done"), PendingIntent.FLAG_IMMUTABLE);
        IDownloadListener listener = new IDownloadListener.Stub() { };
        // The entry starts with state 0, and the test keeps passing this same object, so state
        // changes show only in what the service returns.
        DownloadEntry entry = new DownloadEntry("http://localhost/a.ttf", "/fonts/a.ttf", 0);

        assertEquals(7, client.enqueue(entry, true, "wifi", done));
        assertEquals(8, client.start(entry, "now"));
        assertEquals(1, client.addListener(entry, listener));
        // getEntry brings back the stored copy, which start changed to state 1.
        DownloadEntry started = client.getEntry(entry);
        assertEquals("http://localhost/a.ttf", started.url);
        assertEquals("/fonts/a.ttf", started.path);
        // State 1 comes from the service's start, even though the caller's own entry was never
        // changed.
        assertEquals(1, started.state);
        assertEquals(3, client.pause(entry));
        assertEquals(2, client.queryEntry(entry, listener).state);
        assertEquals(6, client.removeListener(entry, listener));
        // Cancel removes the url, so the following getEntry comes back null.
        assertEquals(4, client.cancel(entry));
        assertNull(client.getEntry(entry));
        // The null entry crosses the binder and reaches cancel, which answers -4.
        assertEquals(-4, client.cancel(null));

        // Indices 0 to 2 hold enqueue's flag, value and PendingIntent; index 3 holds start's
        // value.
        assertEquals(true, service.received.get(0));
        assertEquals("wifi", service.received.get(1));
        assertEquals(done, service.received.get(2));
        assertEquals("now", service.received.get(3));
        // Indices 4 to 6 hold the listener from addListener, queryEntry and removeListener, and
        // each is expected to be the very object the test created.
        for (int i = 4; i < 7; i++) {
            assertSame(listener, service.received.get(i));
        }
        // Index 7 holds cancel's entry and index 8 the null from cancel(null).
        assertNull(service.received.get(8));
    }
}
