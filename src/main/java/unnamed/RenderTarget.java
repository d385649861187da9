package unnamed;

/** A codec that renders into a VideoRenderer's surface: target is its output adapter. */
public final class RenderTarget {
    public final OutputBuffer target;

    public RenderTarget(OutputBuffer target) {
        this.target = target;
    }
}
