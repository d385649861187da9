package unnamed;

import android.os.Message;

/** A handler message taken from MessageDispatcher2's pool; sending it returns it to the pool. */
public final class PooledMessage {
    public Message message;

    /** Sends the message to its handler and gives this holder back to the pool. */
    public void send() {
        Message toSend = message;
        message = null;
        synchronized (MessageDispatcher2.pool) {
            if (MessageDispatcher2.pool.size() < 50) {
                MessageDispatcher2.pool.add(this);
            }
        }
        toSend.sendToTarget();
    }
}
