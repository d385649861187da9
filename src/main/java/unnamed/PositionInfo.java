/*
 * Holds an immutable snapshot of a playback position: the media item and period, the position
 * within them, and ad group, ad and content-position values. toString treats the ad values as
 * absent when the group is -1. Equality and hashing cover all nine fields, so two snapshots match
 * only when every index, time and object field agrees. Object fields compare with Objects.equals
 * and may be null.
 */
package unnamed;

import java.util.Objects;

public final class PositionInfo {
    public final int adGroupIndex;
    public final int adIndex;
    public final long contentPositionMs;
    public final int mediaItemIndex;
    public final Object mediaItemTag;
    public final MediaItem mediaItem;
    public final int periodIndex;
    public final Object periodUid;
    public final long positionMs;

    static {
        MediaUtil.intToStringMaxRadix(0);
        MediaUtil.intToStringMaxRadix(1);
        MediaUtil.intToStringMaxRadix(2);
        MediaUtil.intToStringMaxRadix(3);
        MediaUtil.intToStringMaxRadix(4);
        MediaUtil.intToStringMaxRadix(5);
        MediaUtil.intToStringMaxRadix(6);
    }

    public PositionInfo(Object mediaItemTag, int mediaItemIndex, MediaItem mediaItem, Object periodUid, int periodIndex, long positionMs, long contentPositionMs, int adGroupIndex, int adIndex) {
        // Only the two indices are validated, and a negative value throws. Positions and ad
        // indices are stored as given, so -1 is allowed for the ad values.
        Checks.checkArgument(mediaItemIndex >= 0);
        Checks.checkArgument(periodIndex >= 0);
        this.mediaItemTag = mediaItemTag;
        this.mediaItemIndex = mediaItemIndex;
        this.mediaItem = mediaItem;
        this.periodUid = periodUid;
        this.periodIndex = periodIndex;
        this.positionMs = positionMs;
        this.contentPositionMs = contentPositionMs;
        this.adGroupIndex = adGroupIndex;
        this.adIndex = adIndex;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Requires exactly the same class, so null or any other type is unequal.
        if (obj != null && PositionInfo.class == obj.getClass()) {
            PositionInfo positionInfo = (PositionInfo) obj;
            return this.mediaItemIndex == positionInfo.mediaItemIndex && this.periodIndex == positionInfo.periodIndex && this.positionMs == positionInfo.positionMs && this.contentPositionMs == positionInfo.contentPositionMs && this.adGroupIndex == positionInfo.adGroupIndex && this.adIndex == positionInfo.adIndex && Objects.equals(this.mediaItem, positionInfo.mediaItem) && Objects.equals(this.mediaItemTag, positionInfo.mediaItemTag) && Objects.equals(this.periodUid, positionInfo.periodUid);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Hashes the same nine fields that equals compares, so equal snapshots always hash alike.
        return Objects.hash(this.mediaItemTag, Integer.valueOf(this.mediaItemIndex), this.mediaItem, this.periodUid, Integer.valueOf(this.periodIndex), Long.valueOf(this.positionMs), Long.valueOf(this.contentPositionMs), Integer.valueOf(this.adGroupIndex), Integer.valueOf(this.adIndex));
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("mediaItem=" + this.mediaItemIndex + ", period=" + this.periodIndex + ", pos=" + this.positionMs);
        // Ad details are printed only for a real ad group. Item 2, period 0, pos 1500 and group -1
        // give "mediaItem=2, period=0, pos=1500". Group 1, ad 0 and content 3000 append ",
        // contentPos=3000, adGroup=1, ad=0".
        if (this.adGroupIndex != -1) {
            sb.append(", contentPos=");
            sb.append(this.contentPositionMs);
            sb.append(", adGroup=");
            sb.append(this.adGroupIndex);
            sb.append(", ad=");
            sb.append(this.adIndex);
        }
        return sb.toString();
    }
}
