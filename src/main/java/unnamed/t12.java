package unnamed;

/** Playback configuration bundled with its clock and renderer. */
public final class t12 {
}
