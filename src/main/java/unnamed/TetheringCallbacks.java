/*
 * Casts an untyped object to a TetheringManager event callback; a non-null object of any other
 * type fails with ClassCastException.
 */
package unnamed;

import android.net.TetheringManager;

public abstract class TetheringCallbacks {
    public static TetheringManager.TetheringEventCallback asCallback(Object obj) {
        return (TetheringManager.TetheringEventCallback) obj;
    }
}
