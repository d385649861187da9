/*
 * Holds one shared, mutable weak reference that starts out pointing at nothing.
 */
package unnamed;

import java.lang.ref.WeakReference;

public abstract class WeakHolder {
    public static WeakReference reference = new WeakReference<>(null);
}
