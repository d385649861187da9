package unnamed;

/**
 * Receives a DrawContext segment together with a position in it.
 */
public interface SegmentVisitor {
    void visitSegment(DrawContext segment, int drawPosition);
}
