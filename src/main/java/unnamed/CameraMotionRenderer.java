/*
 * Renderer for a camera-motion track. Each render call reads samples from its source until it is
 * 100 ms ahead of the playback position, and hands every complete three-float sample, with its
 * timestamp, to a listener installed through handleMessage. Position resets and disabling tell
 * that listener to reset. It always reports ready, and ends when the stream does.
 */
package unnamed;

import java.nio.ByteBuffer;

public final class CameraMotionRenderer extends BaseRenderer {
    public final Buffer2 buffer;
    public CameraMotionListener cameraMotionListener;
    public long lastTimestampUs;
    public final ByteReader scratch;

    public CameraMotionRenderer() {
        super(6);
        this.buffer = new Buffer2(1);
        this.scratch = new ByteReader();
    }

    @Override
    public final int supportsFormat(TrackFormat format) {
        // Only the camera-motion MIME type gets non-zero capabilities; every other format is
        // reported as unsupported.
        return "application/x-camera-motion".equals(format.mimeType) ? BaseRenderer.createCapabilities(4, 0, 0, 0) : BaseRenderer.createCapabilities(0, 0, 0, 0);
    }

    @Override
    public final void handleMessage(int messageType, Object payload) {
        // Message type 8 installs the listener; any other type is ignored, and a null payload
        // clears it.
        if (messageType == 8) {
            this.cameraMotionListener = (CameraMotionListener) payload;
        }
    }

    @Override
    public final String getName() {
        return "CameraMotionRenderer";
    }

    @Override
    public final boolean isReady() {
        return true;
    }

    @Override
    public final boolean isEnded() {
        return streamEnded();
    }

    @Override
    public final void onDisabled() {
        CameraMotionListener cameraMotionListener = this.cameraMotionListener;
        if (cameraMotionListener != null) {
            cameraMotionListener.onReset();
        }
    }

    @Override
    public final void onPositionReset(long positionUs, boolean isLive, boolean resetSource) {
        // Setting the last timestamp to the minimum value lets the next render call read again
        // from the new position.
        this.lastTimestampUs = Long.MIN_VALUE;
        CameraMotionListener cameraMotionListener = this.cameraMotionListener;
        if (cameraMotionListener != null) {
            cameraMotionListener.onReset();
        }
    }

    @Override
    public final void render(long positionUs, long elapsedRealtimeUs) {
        long j = positionUs;
        // Reads ahead while the last sample time is under position plus 100000 µs, e.g. at
        // positionUs 2000000 it keeps reading until a sample at or past 2100000 has been read.
        while (!streamEnded() && this.lastTimestampUs < j + 100000) {
            this.buffer.clear();
            FormatHolder formatHolder = this.formatHolder;
            formatHolder.clear();
            // Stops for this call when readSource returns anything other than -4, or when the
            // buffer carries flag 4.
            if (readSource(formatHolder, this.buffer, 0) != -4 || this.buffer.hasFlag(4)) {
                break;
            }
            Buffer2 buffer2 = this.buffer;
            long j2 = buffer2.timeUs;
            this.lastTimestampUs = j2;
            // Samples before the start position still advance lastTimestampUs but are not
            // delivered.
            boolean decodeOnly = j2 < startPositionUs;
            if (this.cameraMotionListener != null && !decodeOnly) {
                buffer2.flip();
                ByteBuffer byteBufferBuffer = this.buffer.data;
                String str = Bundler.TAG;
                float[] fArr = null;
                // A motion sample is a 4-byte header followed by three 32-bit floats.
                if (byteBufferBuffer.remaining() == 16) {
                    byte[] bArrArray = byteBufferBuffer.array();
                    int i = byteBufferBuffer.limit();
                    ByteReader byteReader = this.scratch;
                    byteReader.reset(bArrArray, i);
                    // Skips the 4-byte header, counting from the array offset because the data may
                    // start inside its backing array.
                    byteReader.setPosition(byteBufferBuffer.arrayOffset() + 4);
                    fArr = new float[3];
                    for (int n = 0; n < 3; n++) {
                        fArr[n] = Float.intBitsToFloat(byteReader.readInt());
                    }
                }
                if (fArr == null) {
                    // A sample that is not exactly 16 bytes is dropped, but its timestamp has
                    // already counted toward the read-ahead.
                    continue;
                } else {
                    // The listener receives the sample time minus the stream offset.
                    this.cameraMotionListener.onMotion(this.lastTimestampUs - streamOffsetUs, fArr);
                }
            }
        }
    }
}
