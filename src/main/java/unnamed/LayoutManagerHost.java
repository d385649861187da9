package unnamed;

/** A player's current timeline, as handed to its listeners. */
public final class LayoutManagerHost {
    public final Timeline2 timeline;

    public LayoutManagerHost(Timeline2 timeline) {
        this.timeline = timeline;
    }
}
