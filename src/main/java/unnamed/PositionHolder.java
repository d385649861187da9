package unnamed;

/** Where the next read should start: an extractor that wants to seek sets position and asks for it. */
public final class PositionHolder {
    public long position;

    public PositionHolder(long position) {
        this.position = position;
    }
}
