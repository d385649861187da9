package unnamed;

import android.media.MediaCodec;
import android.media.MediaFormat;
import android.os.Bundle;
import android.os.Handler;
import android.view.Surface;

import java.nio.ByteBuffer;
import java.util.ArrayList;

/** A media codec as the renderers drive it: input and output buffers, surface and parameters. */
public interface OutputBuffer {
    int dequeueInputBufferIndex();

    int dequeueOutputBufferIndex(MediaCodec.BufferInfo bufferInfo);

    ByteBuffer getInputBuffer(int index);

    ByteBuffer getOutputBuffer(int index);

    MediaFormat getOutputFormat();

    void queueInputBuffer(int index, int size, int flags, long timeUs);

    void queueSecureInputBuffer(int index, CryptoData cryptoData, long timeUs, int flags);

    /** Drops the output buffer without rendering it. */
    void releaseOutputBuffer(int index);

    /** Renders the output buffer at renderTimeNs (system time). */
    void renderOutputBuffer(int index, long renderTimeNs);

    void flush();

    void release();

    void setOnFrameRenderedListener(RendererHolder rendererHolder, Handler handler);

    void setOutputSurface(Surface surface);

    void detachOutputSurface();

    void setParameters(Bundle bundle);

    void setVideoScalingMode(int mode);

    void subscribeToVendorParameters(ArrayList names);

    void unsubscribeFromVendorParameters(ArrayList names);
}
