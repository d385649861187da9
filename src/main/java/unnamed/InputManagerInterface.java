package unnamed;

import android.os.IInterface;

/**
 * The vehicle input service ("com.geely.lib.oneosapi.input.IInputManager") as a binder interface.
 */
public interface InputManagerInterface extends IInterface {
}
