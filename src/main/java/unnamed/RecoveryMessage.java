package unnamed;

/** Tells the decoder thread that a recovery happened, so the frame callback can be told. */
public final class RecoveryMessage implements FrameData {
    public static final RecoveryMessage INSTANCE = new RecoveryMessage();
}
