package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Client side of the vendor hands-free service ("com.baidu.carlifevehicle.bluetooth.IHfpClient")
 * over its raw binder. Transaction 1 registers the callback (sent by ServiceConnectionHandler);
 * the others follow it in the interface's order: 2 unregisters, 3 accepts, 4 ends the call.
 */
public final class HfpClientProxy implements HfpClient {
    private static final String DESCRIPTOR = "com.baidu.carlifevehicle.bluetooth.IHfpClient";
    public IBinder binder;

    @Override
    public final IBinder asBinder() {
        return this.binder;
    }

    public final void unregisterCallback(HfpClientCallback callback) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken(DESCRIPTOR);
            data.writeStrongInterface(callback);
            this.binder.transact(2, data, reply, 0);
            reply.readException();
        } finally {
            reply.recycle();
            data.recycle();
        }
    }

    public final boolean acceptCall() throws RemoteException {
        return callForBoolean(3);
    }

    public final boolean endCall() throws RemoteException {
        return callForBoolean(4);
    }

    private boolean callForBoolean(int code) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken(DESCRIPTOR);
            this.binder.transact(code, data, reply, 0);
            reply.readException();
            return reply.readInt() != 0;
        } finally {
            reply.recycle();
            data.recycle();
        }
    }
}
