package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

/**
 * The vehicle input service ("com.geely.lib.oneosapi.input.IInputManager") as a binder interface.
 */
public interface InputManagerInterface extends IInterface {
    void sendInputs(InputListenerStub listener, String packageName, int[] codes) throws RemoteException;
}
