/*
 * Holds a gesture's scale factors, which start at 1 on both axes with a ceiling of 8, and a start
 * time taken from GestureTimeDefaults.
 */
package unnamed;

public final class GestureState {
    public float scaleX = 1.0f;
    public float scaleY = 1.0f;
    public float maxScale = 8.0f;
    public long startTime;

    public GestureState() {
        int marker = GestureTimeDefaults.INIT_MARKER;
        startTime = GestureTimeDefaults.DEFAULT_VALUE;
    }
}
