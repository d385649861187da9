package unnamed;

/**
 * Exchange [step] (0 the status write, 1 the status read) returned [length] bytes.
 */
public final class UnexpectedLengthError extends ProbeError {
    public final int step;
    public final int length;

    public UnexpectedLengthError(int step, int length) {
        super("UnexpectedLength(step=" + step + ", length=" + length + ")");
        this.step = step;
        this.length = length;
    }
}
