package unnamed;

/** Holds the canvas a layer records through. */
public final class DrawContextFactory {
    public final AndroidDrawCanvas canvas = new AndroidDrawCanvas();
}
