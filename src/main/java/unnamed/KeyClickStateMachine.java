package unnamed;

/** Turns key presses into clicks and long presses; the listener is told each one. */
public final class KeyClickStateMachine {
    public KeyHandler listener;
}
