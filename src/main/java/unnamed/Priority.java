/*
 * Two priority levels, with HIGH at ordinal 0 and MEDIUM at 1.
 */
package unnamed;

public enum Priority {
    HIGH,
    MEDIUM
}
