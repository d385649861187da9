package unnamed;

/**
 * Receives a Segment together with a position in it.
 */
public interface SegmentVisitor {
    void visitSegment(Segment segment, int drawPosition);
}
