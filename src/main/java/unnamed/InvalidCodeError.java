package unnamed;

/**
 * The code lies outside the 7-bit address range 0..127 and was never sent.
 */
public final class InvalidCodeError extends ProbeError {
    public final int code;

    public InvalidCodeError(int code) {
        super("InvalidCode(code=" + code + ")");
        this.code = code;
    }
}
