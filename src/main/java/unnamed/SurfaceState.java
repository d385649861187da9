package unnamed;

/** What became of the decoder after a surface request. */
public enum SurfaceState {
    /** The decoder is gone. */
    RELEASED,
    /** The decoder does not render to the requested surface and was left as it was. */
    NOT_RENDERING,
    /** The decoder lives on, rendering to an off-screen surface. */
    PARKED
}
