/*
 * Holds one static AtomicBoolean, initialized, starting false and shared process-wide.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class StateFlags {
    public static final AtomicBoolean initialized = new AtomicBoolean(false);
}
