package unnamed;

/**
 * The owner a BitWriter reports to while it closes a group (BitWriter.activeOwner); callers only
 * store and restore it.
 */
public final class ResetState {
}
