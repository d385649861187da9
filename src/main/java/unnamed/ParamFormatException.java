package unnamed;

/** A malformed iAP2 message parameter. */
public final class ParamFormatException extends IllegalArgumentException {
    public ParamFormatException(String message, Throwable cause) {
        super(message, cause);
    }
}
