/*
 * Forwards player events to the handler's thread by posting NotifyRunnable tasks that carry this
 * dispatcher, an event code (7 or 9) and the payload. When no handler is present, events are
 * silently dropped.
 */
package unnamed;

import android.os.Handler;

import java.util.Objects;

public final class EventDispatcher {
    public EventDispatcher(Handler handler, PlayerComponentListener listener, int flags) {
        // With flags 1 a handler is required only when a listener is given: a null listener forces
        // a null handler, while a listener without a handler throws NullPointerException.
        switch (flags) {
        default:
            this.handler = handler;
            this.listener = listener;
            break;
        case 1:
            this.handler = listener != null ? Objects.requireNonNull(handler) : null;
            this.listener = listener;
        }
    }

    public void dispatchEvent(EventPayload event) {
        // acquires the payload's monitor so that earlier writes to it are visible
        synchronized (event) {}

        if (this.handler != null) {
            this.handler.post(new NotifyRunnable(this, 7, event));
        }
    }

    public void dispatchUpdate(final FrameFormat snapshot) {
        if (this.handler != null) {
            this.handler.post(new NotifyRunnable(this, 9, snapshot));
        }
    }

    public final Handler handler;
    public final PlayerComponentListener listener;
}
