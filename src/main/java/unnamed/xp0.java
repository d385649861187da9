package unnamed;

/** A decoder failed. */
public class xp0 extends Exception {
    public xp0(String message, Throwable cause) {
        super(message, cause);
    }
}
