package unnamed;

/** Is told the camera's orientation for each frame of a 360 degree video. */
public interface MotionListener {
    /** rotation is the orientation as a rotation vector at timeUs. */
    void onCameraMotion(long timeUs, float[] rotation);

    /** The motion data so far no longer apply, e.g. after a seek. */
    void reset();
}
