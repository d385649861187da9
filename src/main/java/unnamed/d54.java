package unnamed;

/** Settings a playback controller is built with; handed on to its chunk store unchanged. */
public final class d54 {
}
