package unnamed;

/** Values a suspended body keeps across a suspension point. */
public final class SuspendFrame {
    public Object value;
}
