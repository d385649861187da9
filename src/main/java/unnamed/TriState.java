/*
 * A three-valued flag: yes, no, or not yet set.
 */
package unnamed;

public enum TriState {
    Yes,
    No,
    NotInitialized;
}
