package unnamed;

/** Identifies the device end of a channel (its fingerprint). */
public final class ChannelKey {
    public final String fingerprint;

    public ChannelKey(String fingerprint) {
        this.fingerprint = fingerprint;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ChannelKey && fingerprint.equals(((ChannelKey) other).fingerprint);
    }

    @Override
    public int hashCode() {
        return fingerprint.hashCode();
    }

    @Override
    public String toString() {
        return "ChannelKey(" + fingerprint + ")";
    }
}
