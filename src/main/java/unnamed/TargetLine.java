/*
 * Immutable pairing of a TraceSink target with a text line, with value equality over both fields.
 * The constructor rejects a null target. line is not checked, yet equals and hashCode call its
 * methods, so a null line makes them throw.
 */
package unnamed;

public final class TargetLine {
    public final TraceSink target;
    public final String line;

    public TargetLine(TraceSink target, String line) {
        if (target == null) throw new NullPointerException();
        this.target = target;
        this.line = line;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        return other instanceof TargetLine
                && ObjectEquality.areEqual(target, ((TargetLine) other).target)
                && line.equals(((TargetLine) other).line);
    }

    @Override
    public int hashCode() {
        return 31 * target.hashCode() + line.hashCode();
    }

    @Override
    public String toString() {
        return "Entry(target=" + target + ", line=" + line + ")";
    }
}
