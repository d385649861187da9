/*
 * Adds no members to TaskHolderBase and exposes one shared INSTANCE.
 */
package unnamed;

public final class EmptyTaskHolder extends TaskHolderBase {

    public static final EmptyTaskHolder INSTANCE = new EmptyTaskHolder();
}
