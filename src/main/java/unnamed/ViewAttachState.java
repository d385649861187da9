/*
 * Three attach states for a view. Uninitialized is separate from Detached, so code comparing
 * states can tell them apart.
 */
package unnamed;

public enum ViewAttachState {
    Uninitialized,
    Detached,
    Attached,
}
