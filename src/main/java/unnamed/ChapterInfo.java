/*
 * Immutable chapter metadata entry holding a start and end time in milliseconds, a hidden flag and
 * an optional title frame, with value equality over all four fields.
 */
package unnamed;

import java.util.Objects;

public final class ChapterInfo implements MetadataEntry {

    public final long startTimeMs;

    public final long endTimeMs;

    public final boolean hidden;

    public final Id3Frame title;

    // -9223372036854775807L marks a time as unset
    public ChapterInfo(long startTimeMs, long endTimeMs, boolean hidden, Id3Frame title) {
        // Either time may be unset; when both are set the start must not be after the end, so a
        // zero-length chapter passes. Example: start 5000 with end 1000 fails the check, while
        // start 5000 with an unset end passes.
        AppUtils.checkArgument(
                startTimeMs == -9223372036854775807L
                        || endTimeMs == -9223372036854775807L
                        || startTimeMs <= endTimeMs);
        this.startTimeMs = startTimeMs;
        this.endTimeMs = endTimeMs;
        this.hidden = hidden;
        this.title = title;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        ChapterInfo that = (ChapterInfo) o;
        return startTimeMs == that.startTimeMs
                && endTimeMs == that.endTimeMs
                && hidden == that.hidden
                && Objects.equals(title, that.title);
    }

    @Override
    public int hashCode() {
        int result = 17;
        // The hash folds in the same four fields that equals compares, so equal entries hash
        // alike; a null title adds 0.
        result = 31 * result + FrameFlows.hashLong(startTimeMs);
        result = 31 * result + FrameFlows.hashLong(endTimeMs);
        result = 31 * result + (hidden ? 1 : 0);
        result = 31 * result + (title != null ? title.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // An unset start prints as UNSET and an unset end is left out, as are a false hidden flag
        // and a null title.
        return "Chapter: startTimeMs="
                + (startTimeMs == -9223372036854775807L ? "UNSET" : startTimeMs)
                + (endTimeMs == -9223372036854775807L ? "" : ", endTimeMs=" + endTimeMs)
                + (hidden ? ", hidden" : "")
                + (title != null ? ", title=" + title : "");
    }
}
