package unnamed;

/**
 * The decoder's keyframe gate. While enabled, access units are skipped until one carries a
 * keyframe. retryPending marks a keyframe request that is still owed to the sender.
 */
public final class DecodeGate {
    public final int kind;
    public volatile boolean enabled;
    public volatile boolean retryPending;

    public DecodeGate(int kind) {
        this.kind = kind;
    }
}
