/*
 * Holds a parsed ID3 table-of-contents frame (id CTOC): the entry id, root and ordered flags, the
 * child ids and nested frames, with value equality over all five.
 */
package unnamed;

import java.util.Arrays;

public final class ChapterTocFrame extends Id3Frame {
    public final String chapterId;
    public final boolean isRoot;
    public final boolean isOrdered;
    public final String[] childIds;
    public final Id3Frame[] subFrames;

    public ChapterTocFrame(String id, boolean isRoot, boolean isOrdered, String[] childIds, Id3Frame[] subFrames) {
        super("CTOC");
        this.chapterId = id;
        this.isRoot = isRoot;
        this.isOrdered = isOrdered;
        this.childIds = childIds;
        this.subFrames = subFrames;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj != null) {
                Class otherClass = obj.getClass();
                // An exact class match, rather than instanceof, keeps equality symmetric with
                // other Id3Frame subclasses, and the arrays are compared element by element.
                if (ChapterTocFrame.class == otherClass) {
                    ChapterTocFrame other = (ChapterTocFrame) obj;
                    if (this.isRoot == other.isRoot && this.isOrdered == other.isOrdered && this.chapterId.equals(other.chapterId) && Arrays.equals(this.childIds, other.childIds) && Arrays.equals(this.subFrames, other.subFrames)) {
                        return true;
                    }
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The hash uses only the two flags and chapterId, which equal frames share, so it stays
        // consistent with equals. With both flags true it starts as (527 + 1) * 31 + 1 = 16369,
        // which is then multiplied by 31 before the id hash is added.
        return ((((527 + (this.isRoot ? 1 : 0)) * 31 + (this.isOrdered ? 1 : 0)) * 31) + this.chapterId.hashCode());
    }
}
