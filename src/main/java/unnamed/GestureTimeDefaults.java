package unnamed;

/** Initial values of a gesture's timing. */
public final class GestureTimeDefaults {
    public static final int INIT_MARKER = 0;
    /** No start time yet. */
    public static final long DEFAULT_VALUE = -1L;

    private GestureTimeDefaults() {
    }
}
