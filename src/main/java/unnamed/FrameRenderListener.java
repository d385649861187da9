/*
 * Receives MediaCodec frame-rendered callbacks and forwards each presentation timestamp to the
 * owning RendererHolder. On API 30 and above it calls renderAt directly; below that it places a
 * message at the front of the holder's handler queue. Both kind values take the same path, and the
 * OutputBuffer argument is not stored.
 */
package unnamed;

import android.media.MediaCodec;
import android.os.Build;
import android.os.Handler;
import android.os.Message;

public final class FrameRenderListener
        implements MediaCodec.OnFrameRenderedListener {

    public final RendererHolder owner;
    public final int kind;

    public FrameRenderListener(
            OutputBuffer context, RendererHolder owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onFrameRendered(MediaCodec codec, long presentationTimeUs, long nanoTime) {
        RendererHolder host;
        switch (this.kind) {
            default: {
                host = this.owner;
                Handler handler2 = host.handler;
                // Below API 30 the timestamp is posted to the handler, split into its high and low 32 bits.
                if (Build.VERSION.SDK_INT < 30) {
                    // The low int keeps the raw bits, so rebuilding the long needs it masked as
                    // unsigned. For example, 5,000,000,000 µs splits into 1 and 705,032,704.
                    handler2.sendMessageAtFrontOfQueue(Message.obtain(handler2, 0, (int) (presentationTimeUs >> 32), (int) (-1L & presentationTimeUs)));
                    break;
                } else {
                    host.renderAt(presentationTimeUs);
                }
                break;
            }
            case 0: {
                host = this.owner;
                Handler handler = host.handler;
                if (Build.VERSION.SDK_INT < 30) {
                    handler.sendMessageAtFrontOfQueue(Message.obtain(handler, 0, (int) (presentationTimeUs >> 32), (int) (-1L & presentationTimeUs)));
                    break;
                } else {
                    host.renderAt(presentationTimeUs);
                }
                break;
            }
        }
    }
}
