package unnamed;

/** An alignment line at a y position; its position is read from the y half of an offset. */
public final class HorizontalLine extends AlignmentLine {
    public HorizontalLine(Function2 merger) {
        super(merger);
    }
}
