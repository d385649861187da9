/*
 * StateMachineBase subclass whose constructor takes a value and ignores it.
 */
package unnamed;

public final class NoOpHolder extends StateMachineBase {
    public NoOpHolder(Object value) {
    }
}
