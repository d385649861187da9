/*
 * Segment visitor that passes each visited segment and its index on to the renderer's
 * invokeOnCancellation.
 */
package unnamed;

public final class RendererDrawCommand implements SegmentVisitor {
    public final ResumableTask renderer;

    public RendererDrawCommand(ResumableTask renderer) {
        this.renderer = renderer;
    }

    @Override
    public final void visitSegment(Segment drawContext, int i) {
        this.renderer.invokeOnCancellation(drawContext, i);
    }
}
