package unnamed;

import android.content.Context;

/** Kind 0: shows message, unless a newer message replaced it before this ran. */
public final class MessageDisplayTask implements Runnable {
    public final Context context;
    public final ToastMessage message;
    public final int kind;

    public MessageDisplayTask(Context context, ToastMessage message, int kind) {
        this.context = context;
        this.message = message;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                MessageSlot slot = MessageBus.slot;
                synchronized (slot) {
                    if (MessageBus.current != this.message) {
                        return;
                    }
                    slot.message = this.message;
                    slot.visible = true;
                    MessageBus.refresh(this.context);
                }
                return;
            }
            default:
                throw new IllegalStateException("MessageDisplayTask kind " + this.kind);
        }
    }
}
