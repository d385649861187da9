package unnamed;

/** A subtitle decoder failed. */
public final class so3 extends xp0 {
    public so3(String message, Throwable cause) {
        super(message, cause);
    }
}
