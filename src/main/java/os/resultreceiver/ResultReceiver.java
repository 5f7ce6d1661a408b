/*
 * Binder stub that receives a result code and optional Bundle over transaction 1 and forwards them
 * to the owning ResultDispatcher receiver; the nested proxy only wraps a remote binder.
 */
package os.resultreceiver;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface ResultReceiver extends IInterface {
    public abstract class ResultReceiverStub extends Binder
            implements ResultReceiver {

        public static final int FLAG_NONE = 0;

        public ResultReceiverStub() {
            // Attaching under the descriptor lets queryLocalInterface on this binder return the
            // object itself in the same process.
            this.attachInterface(this, "android.support.v4.os.IResultReceiver");
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags)
                throws RemoteException {
            switch (code) {
                // Answers a descriptor query with the same string the constructor attaches.
                case IBinder.INTERFACE_TRANSACTION: {
                    reply.writeString("android.support.v4.os.IResultReceiver");
                    return true;
                }
                case 1: {
                    data.enforceInterface("android.support.v4.os.IResultReceiver");
                    int resultCode = data.readInt();
                    Bundle resultData;
                    // A nonzero int before the bundle marks that one follows; zero gives null.
                    if (data.readInt() != 0) {
                        resultData = Bundle.CREATOR.createFromParcel(data);
                    } else {
                        resultData = null;
                    }
                    // Deliver the result to the dispatcher that owns this receiver
                    ResultDispatcher.ResultDispatcherReceiver receiver = (ResultDispatcher.ResultDispatcherReceiver) this;
                    receiver.owner.onReceiveResult(resultCode, resultData);
                    return true;
                }
                default: {
                    // Other codes fall through to Binder's default handling.
                    return super.onTransact(code, data, reply, flags);
                }
            }
        }

        public static class ResultReceiverProxy implements ResultReceiver {

            public IBinder remote;

            public ResultReceiverProxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }
        }
    }
}
