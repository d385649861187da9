/*
 * Delayed key action for the key click state machine. Mode 0 fires a long press and any other mode
 * fires a single click; each is reported to the machine's listener with the key code.
 */
package unnamed;

public final class KeyClickTask implements Runnable {
    public final int mode;
    public final KeyClickStateMachine stateMachine;
    public final int keyCode;
    public final KeyState keyState;

    public KeyClickTask(KeyClickStateMachine stateMachine, int keyCode, KeyState keyState, int mode) {
        this.mode = mode;
        this.stateMachine = stateMachine;
        this.keyCode = keyCode;
        this.keyState = keyState;
    }

    @Override
    public final void run() {
        KeyClickStateMachine stateMachine;
        int keyCode;
        switch (this.mode) {
            case 0:
                KeyState state = this.keyState;
                // Records the long press on the key state, then reports event 2 to the listener.
                state.longPressed = true;
                AppLog.debug("KeyClickSM", "[KEY] 触发长按: keyCode=" + this.keyCode);
                stateMachine = this.stateMachine;
                keyCode = this.keyCode;
                // When no listener is set, only the state change and the log line happen.
                KeyHandler h = (KeyHandler)stateMachine.listener;
                if (h != null) {
                    h.onKey(keyCode, 2);
                };
                break;

            default:
                AppLog.debug("KeyClickSM", "[KEY] 触发单击: keyCode=" + this.keyCode);
                stateMachine = this.stateMachine;
                keyCode = this.keyCode;
                // A single click clears the pending click count before reporting event 0, so the
                // next press starts counting from zero.
                this.keyState.pendingClicks = 0;
                h = (KeyHandler)stateMachine.listener;
                if (h != null) {
                    h.onKey(keyCode, 0);
                };
                break;

        }
    }
}
