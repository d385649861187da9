package unnamed;

public final class RendererDrawCommand implements SegmentVisitor {
    public final ProcessorRunner renderer;

    public RendererDrawCommand(ProcessorRunner renderer) {
        this.renderer = renderer;
    }

    /**
     * Forwards each visited segment and its index to the renderer unchanged.
     */
    @Override
    public final void visitSegment(DrawContext drawContext, int i) {
        this.renderer.process(drawContext, i);
    }
}
