package unnamed;

/** Receives the display surface a video view provides. */
public interface SurfaceCallback {
}
