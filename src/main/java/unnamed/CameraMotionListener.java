package unnamed;

/** Gets camera motion samples (time and three rotation floats) and is told when the track restarts. */
public interface CameraMotionListener {
    void onMotion(long timeUs, float[] rotation);

    void onReset();
}
