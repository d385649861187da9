package unnamed;

import java.util.ArrayList;

/**
 * Merged one-argument callback; kind picks the job. Kind 13 runs when the session CarPlaySession
 * closed for whenReady is gone: the close is no longer pending and the callbacks queued meanwhile
 * run, outside the lock, in the order they came.
 */
public final class CallbackDispatcher implements OneArgFunction {
    public final int kind;

    public CallbackDispatcher(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object a(Object value) {
        switch (this.kind) {
            case 13: {
                ArrayList callbacks;
                synchronized (CarPlaySession.INSTANCE) {
                    callbacks = new ArrayList(CarPlaySession.pendingCallbacks);
                    CarPlaySession.pendingCallbacks.clear();
                    CarPlaySession.isPending = false;
                }
                for (Object callback : callbacks) {
                    ((ValueProvider3) callback).provide();
                }
                return Unit.INSTANCE;
            }
            default:
                throw new IllegalStateException("CallbackDispatcher kind " + this.kind);
        }
    }
}
