package unnamed;

/**
 * A view that draws video frames and follows the camera's motion: it gives the frame metadata
 * listener and camera motion listener a video renderer should feed.
 */
public final class VideoSurfaceView {
    public final FrameCallback frameMetadataListener;
    public final MotionListener cameraMotionListener;

    public VideoSurfaceView(FrameCallback frameMetadataListener, MotionListener cameraMotionListener) {
        this.frameMetadataListener = frameMetadataListener;
        this.cameraMotionListener = cameraMotionListener;
    }

    public final FrameCallback getVideoFrameMetadataListener() {
        return this.frameMetadataListener;
    }

    public final MotionListener getCameraMotionListener() {
        return this.cameraMotionListener;
    }
}
