/*
 * Immutable value holding a text direction, an int offset and a long selectable id. It compares
 * and hashes by all three fields and prints them in a data-class style string.
 */
package unnamed;

public final class AnchorInfo {

    public final TextDirection direction;

    public final int offset;
    public final long selectableId;

    public AnchorInfo(TextDirection direction, int offset, long selectableId) {
        this.direction = direction;
        this.offset = offset;
        this.selectableId = selectableId;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof AnchorInfo)) return false;
        AnchorInfo anchorInfo = (AnchorInfo) other;
        if (this.direction != anchorInfo.direction) return false;
        if (this.offset != anchorInfo.offset) return false;
        return this.selectableId == anchorInfo.selectableId;
    }

    @Override
    public final int hashCode() {
        // The direction hash times 31 is mixed with the offset by DataClassUtils.mixHash, and the
        // selectableId hash is added last.
        int hashCode = this.direction.hashCode() * 31;
        int combined = DataClassUtils.mixHash(this.offset, hashCode, 31);
        return Long.hashCode(this.selectableId) + combined;
    }

    @Override
    public final String toString() {
        return "AnchorInfo(direction=" + this.direction + ", offset=" + this.offset + ", selectableId=" + this.selectableId + ")";
    }
}
