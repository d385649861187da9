package unnamed;

/**
 * A period of a timeline: its id and uid, the window it belongs to, its duration and where it
 * starts in that window (microseconds; -9223372036854775807 when unknown), and whether it only
 * stands in until the real period is known.
 */
public final class Period2 {
    public Object id;
    public Object uid;
    public int windowIndex;
    public long durationUs;
    public long positionInWindowUs;
    public boolean isPlaceholder;

    public Period2 set(Object id, Object uid, int windowIndex, long durationUs, long positionInWindowUs, boolean isPlaceholder) {
        this.id = id;
        this.uid = uid;
        this.windowIndex = windowIndex;
        this.durationUs = durationUs;
        this.positionInWindowUs = positionInWindowUs;
        this.isPlaceholder = isPlaceholder;
        return this;
    }

    public Period2 set(Object id, Object uid, int windowIndex, long durationUs, long positionInWindowUs) {
        return set(id, uid, windowIndex, durationUs, positionInWindowUs, false);
    }

    /**
     * The ad group after the position (microseconds into the period); -1, as the periods here
     * carry no ads.
     */
    public int indexAtPosition(long positionUs) {
        return -1;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Period2)) {
            return false;
        }
        Period2 that = (Period2) other;
        return ObjectEquality.areEqual(id, that.id) && ObjectEquality.areEqual(uid, that.uid) && windowIndex == that.windowIndex
                && durationUs == that.durationUs && positionInWindowUs == that.positionInWindowUs && isPlaceholder == that.isPlaceholder;
    }

    @Override
    public int hashCode() {
        int result = 7;
        result = 31 * result + (id == null ? 0 : id.hashCode());
        result = 31 * result + (uid == null ? 0 : uid.hashCode());
        result = 31 * result + windowIndex;
        result = 31 * result + Long.hashCode(durationUs);
        result = 31 * result + Long.hashCode(positionInWindowUs);
        return 31 * result + Boolean.hashCode(isPlaceholder);
    }
}
