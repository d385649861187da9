/*
 * Client-side binder proxy that sends a listener, a string and an int array to a remote input
 * manager in one transaction.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class InputManagerProxy implements InputManagerInterface {

    public IBinder remote;

    @Override
    public final IBinder asBinder() {
        return this.remote;
    }

    public final void sendInputs(InputListenerStub listener, String str, int[] iArr) throws RemoteException {
        Parcel obtain = Parcel.obtain();
        Parcel obtain2 = Parcel.obtain();

        try {
            obtain.writeInterfaceToken("com.geely.lib.oneosapi.input.IInputManager");
            obtain.writeStrongInterface(listener);
            obtain.writeString(str);
            obtain.writeIntArray(iArr);
            // Code 3 with flags 0 is a blocking call, and readException rethrows any error the
            // remote side wrote into the reply.
            this.remote.transact(3, obtain, obtain2, 0);
            obtain2.readException();
        } finally {
            // Both parcels are recycled even when the call throws.
            obtain2.recycle();
            obtain.recycle();
        }
    }
}
