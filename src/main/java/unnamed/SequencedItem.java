package unnamed;

/** An item carrying an 8-bit sequence number. */
public final class SequencedItem {
    public final int sequence;

    public SequencedItem(int sequence) {
        this.sequence = sequence;
    }
}
