/*
 * Holds a shared default capacity, which evaluates to 32.
 */
package unnamed;

public abstract class ScatterDefaults {
    public static final int DEFAULT_CAPACITY = Math.max(16, 32);
}
