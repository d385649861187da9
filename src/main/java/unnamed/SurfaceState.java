package unnamed;

/** What became of the decoder after a surface request. */
public enum SurfaceState {
    /** The decoder is gone. */
    RELEASED,
    /** The decoder was detached from its surface and released. */
    NOT_RENDERING,
    /** The decoder lives on, rendering to an off-screen surface. */
    PARKED
}
