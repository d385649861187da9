package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * Receives the codec's "frame rendered" reports. Below API 30 they arrive through handler as
 * message 0 with the presentation time split into arg1 (high half) and arg2 (low half).
 */
public abstract class RendererHolder implements Handler.Callback {
    public final Handler handler;

    public RendererHolder(Looper looper) {
        this.handler = new Handler(looper, this);
    }

    /** The frame with this presentation time was rendered. */
    public abstract void renderAt(long presentationTimeUs);

    @Override
    public final boolean handleMessage(Message message) {
        if (message.what != 0) {
            return false;
        }
        renderAt(((long) message.arg1 << 32) | (message.arg2 & 0xFFFFFFFFL));
        return true;
    }
}
