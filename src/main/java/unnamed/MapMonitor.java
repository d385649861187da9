package unnamed;

/** Watches whether the center map card is shown; visible is set by the card. */
public final class MapMonitor {
    public volatile boolean visible;
}
