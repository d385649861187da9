package unnamed;

import android.os.Message;

/**
 * A message obtained from a HandlerHolder. recycle() lets go of it once it has been sent.
 */
public final class HandlerMessage {
    public Message message;

    public HandlerMessage(Message message) {
        this.message = message;
    }

    public final void recycle() {
        message = null;
    }
}
