package unnamed;

/** Told when the camera motion track restarts, so accumulated rotation is dropped. */
public interface CameraMotionListener {
    void onReset();
}
