/*
 * Passes video callbacks on to up to two receivers each. Frames go to the renderer's frame
 * metadata listener and then to outputListener. Camera motion and reset go to the renderer's
 * motion sink and then to cameraMotionListener. handleMessage fills these fields by message type,
 * ignoring unknown types. Null receivers are skipped.
 */
package unnamed;

import android.media.MediaFormat;

public final class VideoSinkProxy implements FrameCallback, MotionListener, MessageHandler {

    public MotionListener cameraMotionSink;
    public FrameCallback outputListener;
    public FrameCallback frameMetadataListener;
    public MotionListener cameraMotionListener;

    @Override
    public final void onCameraMotion(long timeUs, float[] rotation) {
        // Each field is read once into a local variable, so a change between the null check and
        // the call cannot cause a NullPointerException.
        MotionListener sink = this.cameraMotionSink;
        if (sink != null) {
            sink.onCameraMotion(timeUs, rotation);
        }
        MotionListener listener = this.cameraMotionListener;
        if (listener != null) {
            listener.onCameraMotion(timeUs, rotation);
        }
    }

    @Override
    public final void handleMessage(int messageType, Object data) {
        // Type 7 sets outputListener, type 8 sets cameraMotionListener, and 10000 takes both
        // renderer-side listeners from a VideoSurfaceView. For example, 10000 with null data
        // clears those two but keeps the ones set by 7 and 8.
        if (messageType != 7) {
            if (messageType != 8) {
                if (messageType != 10000) {
                    return;
                }
                VideoSurfaceView renderer = (VideoSurfaceView) data;
                if (renderer == null) {
                    this.frameMetadataListener = null;
                    this.cameraMotionSink = null;
                    return;
                }
                this.frameMetadataListener = renderer.getVideoFrameMetadataListener();
                this.cameraMotionSink = renderer.getCameraMotionListener();
                return;
            }
            // Null data clears the listener, and data of any other type throws ClassCastException.
            this.cameraMotionListener = (MotionListener) data;
            return;
        }
        this.outputListener = (FrameCallback) data;
    }

    @Override
    public final void reset() {
        MotionListener sink = this.cameraMotionSink;
        if (sink != null) {
            sink.reset();
        }
        MotionListener listener = this.cameraMotionListener;
        if (listener != null) {
            listener.reset();
        }
    }

    @Override
    public final void onFrame(long presentationTimeUs, long releaseTimeNs, Clock2 format, MediaFormat mediaFormat) {
        FrameCallback metadataListener = this.frameMetadataListener;
        if (metadataListener != null) {
            metadataListener.onFrame(presentationTimeUs, releaseTimeNs, format, mediaFormat);
        }
        FrameCallback outputListener = this.outputListener;
        if (outputListener != null) {
            outputListener.onFrame(presentationTimeUs, releaseTimeNs, format, mediaFormat);
        }
    }
}
