/*
 * Binder interface for a session call and a warm-up call, with a client-side proxy that packs each
 * call into a Parcel, sends it through the wrapped IBinder and reads back a boolean. newSession
 * uses transaction code 3 and warmup uses code 2, both under the same interface token.
 */
package customtabs.service;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface CustomTabsService extends IInterface {
    boolean newSession(CustomTabsCallback callback) throws RemoteException;

    boolean warmup(long flags) throws RemoteException;

    public abstract class CustomTabsServiceStub extends Binder
            implements CustomTabsService {
        public static final int FLAG_NONE = 0;

        public static class CustomTabsServiceProxy implements CustomTabsService {
            /**
             * Binder of the remote side; every call is sent through it and asBinder returns it.
             */
            public IBinder remote;

            public CustomTabsServiceProxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public boolean newSession(CustomTabsCallback callback) throws RemoteException {
                // Both parcels come from the shared pool and are recycled in the finally block
                // even when transact or readException throws.
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                boolean _result;
                try {
                    // The token has to match the descriptor the receiving side enforces.
                    data.writeInterfaceToken("android.support.customtabs.ICustomTabsService");
                    // The cast means a callback that is not a CustomTabsCallbackStub throws
                    // ClassCastException before anything is sent.
                    data.writeStrongBinder((CustomTabsCallback.CustomTabsCallbackStub) callback);
                    if (!remote.transact(3, data, reply, FLAG_NONE)) {
                        // Transaction not handled; the reply is read regardless
                        int ignored = FLAG_NONE;
                    }
                    // Rethrows any exception the remote side wrote; otherwise a nonzero int in the
                    // reply means true.
                    reply.readException();
                    _result = reply.readInt() != 0;
                    return _result;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

            @Override
            public boolean warmup(long flags) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                boolean _result;
                try {
                    data.writeInterfaceToken("android.support.customtabs.ICustomTabsService");
                    data.writeLong(flags);
                    if (!remote.transact(2, data, reply, FLAG_NONE)) {
                        // Transaction not handled; the reply is read regardless
                        int ignored = FLAG_NONE;
                    }
                    reply.readException();
                    _result = reply.readInt() != 0;
                    return _result;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}
