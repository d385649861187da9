package unnamed;

/**
 * The result of a journaled command: its status, the id of the record it concerns (null when
 * none) and whether the command reached the device value of that record.
 */
public final class Result5 {
    public final Status status;
    public final String id;
    public final boolean touchedRecord;

    public Result5(Status status, String id, boolean touchedRecord) {
        this.status = status;
        this.id = id;
        this.touchedRecord = touchedRecord;
    }

    /** With defaults: mask bit 2 leaves id null, bit 4 leaves touchedRecord false. */
    public Result5(Status status, String id, int mask) {
        this(status, (mask & 2) != 0 ? null : id, false);
    }

    @Override
    public final String toString() {
        return "Result(status=" + status + ", id=" + id + ", touchedRecord=" + touchedRecord + ")";
    }
}
