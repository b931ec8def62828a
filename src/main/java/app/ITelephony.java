/*
 * Binder interface exposing one call, endCall. Stub.asInterface returns null for a null binder and
 * the local object if the binder already implements ITelephony under the descriptor. Otherwise it
 * returns a StubProxy that forwards the call over IPC.
 */
package app;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface ITelephony extends IInterface {
    abstract boolean endCall ( ) throws RemoteException ;

    abstract class Stub extends Binder implements ITelephony {

        public static ITelephony asInterface(IBinder service){
            if(service == null){
                return null;
            }
            IInterface iface=service.queryLocalInterface("com.health.yanhe.ITelephony");
            if(iface!=null && iface instanceof ITelephony){
                return (ITelephony)iface;
            }
            return new ITelephony.Stub.StubProxy(service);

        }
        public static class StubProxy implements ITelephony{
            public IBinder remote;
            public StubProxy(IBinder remote){
                this.remote=remote;
            }
            @Override
            public IBinder asBinder() {
                return this.remote;
            }

            @Override
            public boolean endCall() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply=Parcel.obtain();
                try{
                    data.writeInterfaceToken("com.health.yanhe.ITelephony");
                    // Flags 0 make this a blocking two-way call that waits for the reply parcel.
                    this.remote.transact(IBinder.FIRST_CALL_TRANSACTION,data,reply,0);
                    // The remote side writes an exception header before the result, so this must
                    // be read first, and it rethrows any remote exception.
                    reply.readException();
                    boolean isEnd=(0 != reply.readInt()) ? true:false;
                    return isEnd;
                }finally{
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}
