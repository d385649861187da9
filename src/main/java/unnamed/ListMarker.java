package unnamed;

/**
 * Appended to a job's handler list to close it to the kinds of handlers in bits (2: children):
 * later appends of those kinds fail.
 */
public final class ListMarker {
    public final int bits;

    public ListMarker(int bits) {
        this.bits = bits;
    }
}
