package unnamed;

/**
 * A line a layout can report a position for, such as a text baseline. When several children
 * give a position for the same line, merger combines two positions into one.
 */
public abstract class AlignmentLine {
    public final Function2 merger;

    protected AlignmentLine(Function2 merger) {
        this.merger = merger;
    }
}
