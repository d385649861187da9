/*
 * Groups the config, clock and renderer passed in, and has no behaviour of its own.
 */
package unnamed;

public final class PlaybackBundle {
    public final t12 config;
    public final PlaybackClock clock;
    public final PlaybackRenderer renderer;

    public PlaybackBundle(t12 config, PlaybackClock clock, PlaybackRenderer renderer) {
        this.config = config;
        this.clock = clock;
        this.renderer = renderer;
    }
}
