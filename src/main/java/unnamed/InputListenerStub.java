/*
 * Handles binder calls for an input listener interface. It checks the interface token, answers the
 * descriptor query and reads each call's int arguments. Only two codes act: code 2 turns three key
 * codes into MediaKeyManager.sendKey calls, and code 5 logs a long press and, for one key code,
 * queries the shared connection. Every other handled code writes an empty reply with no exception.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;
import android.util.Log;

public final class InputListenerStub extends Binder implements IInterface {
    @Override
    public final IBinder asBinder() {
        return this;
    }

    @Override
    public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        // Codes 1 to 16777215 are user call transactions, so the caller's interface token is
        // checked first; other codes skip the check.
        if (1 <= code && code < 16777216) {
            data.enforceInterface("com.geely.lib.oneosapi.input.IInputListener");
        }
        // 1598968902 is Binder's INTERFACE_TRANSACTION code; it replies with the descriptor and
        // reads nothing.
        if (code == 1598968902) {
            reply.writeString("com.geely.lib.oneosapi.input.IInputListener");
            return true;
        }
        switch (code) {
            case 1: {
                data.readInt();
                data.readInt();
                data.readInt();
                reply.writeNoException();
            }
            break;
            case 2: {
                int raw = data.readInt();
                data.readInt();
                int keyCode = raw;
                // Other key codes send nothing but still get a normal reply.
                switch (keyCode) {
                    case 200085:
                        MediaKeyManager.INSTANCE.sendKey(3, "geely-wheel");
                        break;
                    case 200087:
                        MediaKeyManager.INSTANCE.sendKey(4, "geely-wheel");
                        break;
                    case 200088:
                        MediaKeyManager.INSTANCE.sendKey(5, "geely-wheel");
                        break;
                }
                reply.writeNoException();
            }
            break;
            case 3: {
                data.readInt();
                data.readInt();
                reply.writeNoException();
            }
            break;
            case 4: {
                data.readInt();
                data.readInt();
                reply.writeNoException();
            }
            break;
            case 5: {
                int keyCode = data.readInt();
                int func = data.readInt();

                Log.i("DiPlay-GeelyWheel", "long press key=" + keyCode + " func=" + func);
                if (keyCode == 200231) {
                    Connection2 carStatus;
                    // The shared connection is read under the manager's lock; with none, false is
                    // logged.
                    synchronized (MediaKeyManager.INSTANCE) {
                        carStatus = MediaKeyManager.connection;
                    }
                    boolean siriState2;
                    if (carStatus == null) {
                        siriState2 = false;
                    } else {
                        Object siriResult;
                        try {
                            siriResult = carStatus.requestSiri();
                        } catch (Throwable e) {
                            // Any throwable becomes a Failure, which is logged as false.
                            siriResult = new Failure(e);
                        }
                        // A successful call must return a Boolean, since the result is cast
                        // directly.
                        siriState2 = siriResult instanceof Failure ? false : (Boolean) siriResult;
                    }
                    Log.i("DiPlay-GeelyWheel", "Siri requested=" + siriState2);
                }
                reply.writeNoException();
            }
            break;
            case 6: {
                data.readInt();
                data.readInt();

                reply.writeNoException();
            }
            break;
            default:
                // Unknown codes fall back to Binder's default handling, which decides the return
                // value.
                return super.onTransact(code, data, reply, flags);
        }

        return true;
    }
}
