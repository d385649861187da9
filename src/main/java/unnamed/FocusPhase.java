/*
 * Three constants, in ordinal order Focused, UnfocusedEmpty, UnfocusedNotEmpty.
 */
package unnamed;

public enum FocusPhase {
    Focused,
    UnfocusedEmpty,
    UnfocusedNotEmpty
}
