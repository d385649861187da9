package unnamed;

/** Maps a packed value to the one used in its place (the identity mapping returns it unchanged). */
public interface EqualityPolicy {
    long transform(long value);
}
