package unnamed;

/** Holds the callback to run when its owner fires; null when none is set. */
public final class CallbackHolder {
    public PainterCallback callback;
}
