package unnamed;

/** Told once, with the close cause (null for a normal close), when a channel closes. */
public interface CloseHandler {
    void invoke(Throwable cause);
}
