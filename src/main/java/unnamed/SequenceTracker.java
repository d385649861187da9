package unnamed;

/** The sequence number items are ordered from (modulo 256). */
public final class SequenceTracker {
    public int baseSequence;
}
