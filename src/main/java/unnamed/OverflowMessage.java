package unnamed;

/** Put in the queue when frames had to be dropped because the queue was full. */
public final class OverflowMessage implements FrameData {
    public static final OverflowMessage INSTANCE = new OverflowMessage();
}
