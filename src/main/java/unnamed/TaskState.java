package unnamed;

/**
 * State shared by an event loop and its delayed tasks: whether the loop has completed, read and
 * written through [COMPLETED_OFFSET].
 */
public abstract class TaskState {
    // Bit of the completed flag.
    public static final int FLAG_MASK = 1;
    public static final long COMPLETED_OFFSET;

    static {
        try {
            COMPLETED_OFFSET = UnsafeHolder.UNSAFE.objectFieldOffset(TaskState.class.getDeclaredField("isCompleted"));
        } catch (NoSuchFieldException e) {
            throw new ExceptionInInitializerError(e);
        }
    }

    private volatile int isCompleted;
}
