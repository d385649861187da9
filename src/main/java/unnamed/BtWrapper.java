package unnamed;

import android.os.Message;

/**
 * Two uses: kind 4 is the state a machine halts in, which takes every message and drops it; other
 * holders carry a Bluetooth state for posted work.
 */
public final class BtWrapper extends CoroutineIntrinsics {
    public final Object owner;
    public final int kind;
    public Object state;

    public BtWrapper(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final boolean processMessage(Message message) {
        if (this.kind == 4) {
            AppLog.debug("StateMachine", "halted, message dropped: " + message.what);
            return true;
        }
        return false;
    }
}
