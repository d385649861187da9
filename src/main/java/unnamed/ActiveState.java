/*
 * Singleton Cancellable state that does nothing but print itself as Active.
 */
package unnamed;

public final class ActiveState implements Cancellable {
    public static final ActiveState INSTANCE = new ActiveState();

    @Override
    public final String toString() {
        return "Active";
    }
}
