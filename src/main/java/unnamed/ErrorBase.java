package unnamed;

/** An error of the pairing flow, carrying its message. */
public abstract class ErrorBase extends Exception {
    public ErrorBase(String message) {
        super(message);
    }
}
