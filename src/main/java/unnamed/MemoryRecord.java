/*
 * Holds one immutable memory sample: a time in milliseconds, three integer codes, and PSS and RSS
 * sizes in KiB. Equality compares all six fields, and the hash is built from the same six, so
 * equal records always hash alike.
 */
package unnamed;

public final class MemoryRecord {
    public final long timestampMillis;
    public final int reason;
    public final int status;
    public final int importance;
    public final long pssKiB;
    public final long rssKiB;

    public MemoryRecord(long timestampMillis, int reason, int status, int importance, long pssKiB, long rssKiB) {
        this.timestampMillis = timestampMillis;
        this.reason = reason;
        this.status = status;
        this.importance = importance;
        this.pssKiB = pssKiB;
        this.rssKiB = rssKiB;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof MemoryRecord)) {
            return false;
        }
        MemoryRecord record = (MemoryRecord) other;
        // Fields are compared in declaration order and the first difference returns false.
        if (this.timestampMillis != record.timestampMillis) return false;
        if (this.reason != record.reason) return false;
        if (this.status != record.status) return false;
        if (this.importance != record.importance) return false;
        if (this.pssKiB != record.pssKiB) return false;
        return this.rssKiB == record.rssKiB;
    }

    @Override
    public int hashCode() {
        // Folds each field in with a multiplier of 31, starting from the timestamp hash. With
        // every field 0 the result is 0, and a reason of 1 alone gives 31 * 31 * 31 * 31 = 923521.
        int timeHash = Long.hashCode(this.timestampMillis) * 31;
        int reasonHash = (this.reason + timeHash) * 31;
        int statusHash = (this.status + reasonHash) * 31;
        int importanceHash = (this.importance + statusHash) * 31;
        int combinedHash = (importanceHash + Long.hashCode(this.pssKiB)) * 31;
        return combinedHash + Long.hashCode(this.rssKiB);
    }

    @Override
    public String toString() {
        // The text starts with "Record(", not the class name.
        StringBuilder sb = new StringBuilder("Record(timestampMillis=");
        sb.append(this.timestampMillis);
        sb.append(", reason=");
        sb.append(this.reason);
        sb.append(", status=");
        sb.append(this.status);
        sb.append(", importance=");
        sb.append(this.importance);
        sb.append(", pssKiB=");
        sb.append(this.pssKiB);
        sb.append(", rssKiB=");
        sb.append(this.rssKiB);
        sb.append(')');
        return sb.toString();
    }
}
