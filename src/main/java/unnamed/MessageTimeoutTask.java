package unnamed;

import android.content.Context;

/** Kind 0: hides the message of token, unless a newer message (another token) came since. */
public final class MessageTimeoutTask implements Runnable {
    public final Context context;
    public final Object token;
    public final int kind;

    public MessageTimeoutTask(Context context, Object token, int kind) {
        this.context = context;
        this.token = token;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                MessageSlot slot = MessageBus.slot;
                synchronized (slot) {
                    if (MessageBus.token != this.token) {
                        return;
                    }
                    slot.visible = false;
                    slot.message = null;
                    MessageBus.refresh(this.context);
                }
                return;
            }
            default:
                throw new IllegalStateException("MessageTimeoutTask kind " + this.kind);
        }
    }
}
