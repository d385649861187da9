/*
 * Holds media state: item metadata, optional artwork, a change time and a revision, with value
 * equality over those four. The mutable mode, id and index fields are outside equals, hashCode and
 * toString, so changing them never alters equality.
 */
package unnamed;

import android.graphics.Bitmap;

public final class Snapshot {
    public final MediaItemMetadata info;
    public final Bitmap artwork;
    public final long changedAt;
    public final long revision;
    // Read by the match lambdas of CommandDispatcher (kinds 2 and 3): mode 1 matches a primary, 2 a
    // secondary, 3 both, by id and index.
    public int mode;
    public int id;
    public int index;

    public Snapshot() {
        // The default uses empty metadata, no artwork, and zero for both time and revision.
        this(new MediaItemMetadata(), null, 0L, 0L);
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Snapshot)) {
            return false;
        }
        Snapshot other = (Snapshot) o;
        if (!ObjectEquality.areEqual(
                this.info, other.info)) {
            return false;
        }
        if (!ObjectEquality.areEqual(
                this.artwork, other.artwork)) {
            return false;
        }
        if (this.changedAt != other.changedAt) {
            return false;
        }
        return (this.revision==(other.revision));
    }

    @Override
    public final int hashCode() {
        // info cannot be null here because the constructor rejects null; a null artwork hashes as
        // 0.
        int nullCheck = (this.info.hashCode() * 31);

        Bitmap artworkObj = this.artwork;
        int nullCheck2 = (artworkObj == null) ? 0 : artworkObj.hashCode();

        long changedAt = this.changedAt;
        int changedAtCheck = Logger.combineHash((nullCheck + nullCheck2) * 31, 31, changedAt);

        long revisionCheck = this.revision;
        return Long.hashCode(revisionCheck)+changedAtCheck;
    }

    @Override
    public final String toString() {
        return "Snapshot(info=" + this.info + ", artwork=" + this.artwork + ", changedAt=" + this.changedAt + ", revision=" + this.revision + ")";
    }

    public Snapshot(MediaItemMetadata info, Bitmap bitmap, long changedAt, long revision) {
        MediaItemMetadata nullCheck = info;
        // getClass throws NullPointerException on null info, which hashCode relies on.
        nullCheck.getClass();

        this.info = info;
        this.artwork = bitmap;
        this.changedAt = changedAt;
        this.revision = revision;
    }
}
