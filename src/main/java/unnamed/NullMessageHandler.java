package unnamed;

// The state a machine moves to when it quits; it handles nothing.
public final class NullMessageHandler extends CoroutineIntrinsics {
    @Override
    public final boolean processMessage(android.os.Message message) {
        return false;
    }
}
