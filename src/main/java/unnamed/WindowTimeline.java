/*
 * Mutable description of one playback window: media item, manifest, time bases, seek and dynamic
 * flags, live configuration, default position, duration and period index range. One instance can
 * be reused by calling set, which replaces every field and resets the uid, period indexes and
 * placeholder flag. A static placeholder media item and uid fill the fields until set supplies
 * real values. equals and hashCode cover the same fifteen fields.
 */
package unnamed;

import android.net.Uri;

import java.util.Collections;
import java.util.List;
import java.util.Objects;

public final class WindowTimeline {
    public final boolean hasPlaceholderMediaItem() {
        // Returns true whenever a live configuration is set, whatever the media item is.
        return this.liveConfiguration != null;
    }

    /**
     * Shared uid that every new window starts with and that set restores.
     */
    public static final Object PLACEHOLDER_UID = new Object();
    public static final MediaItem PLACEHOLDER_MEDIA_ITEM;
    static {
        List list = Collections.EMPTY_LIST;
        Sentinel sentinel = AbstractImmutableList.SENTINEL;
        ConstantList emptyList = ConstantList.EMPTY;
        ManifestBuilder manifestBuilder = new ManifestBuilder();
        DefaultPeriodMarker periodMarker = DefaultPeriodMarker.INSTANCE;
        Uri uri = Uri.EMPTY;
        // Uri.EMPTY is a constant, so the placeholder location is always built, with empty lists
        // and the marker time -9223372036854775807.
        MediaLocation location = uri != null ? new MediaLocation(uri, null, null, list, emptyList, -9223372036854775807L) : null;
        PLACEHOLDER_MEDIA_ITEM = new MediaItem("androidx.media3.common.Timeline", ManifestWrapper.UNCLIPPED, location, new ManifestRef(manifestBuilder), SeekOffsets.EMPTY, periodMarker);
        Logger.intList(1, 2, 3, 4, 5);
        Logger.intList(6, 7, 8, 9, 10);
        Bundler.keyOf(11);
        Bundler.keyOf(12);
        Bundler.keyOf(13);
        Bundler.keyOf(14);
    }
    public long defaultPositionUs;
    public long durationUs;
    public int firstPeriodIndex;
    public int lastPeriodIndex;
    /**
     * Fields start as placeholders so a new window has a non-null media item and uid, which
     * hashCode needs because it calls hashCode on both without null checks.
     */
    public MediaItem mediaItem = PLACEHOLDER_MEDIA_ITEM;
    public Object manifest;
    public long presentationStartTimeMs;
    public long windowStartTimeMs;
    public long elapsedRealtimeEpochOffsetMs;
    public boolean isSeekable;
    public boolean isDynamic;
    public ManifestRef liveConfiguration;
    public boolean isPlaceholder;
    public long positionInFirstPeriodUs;
    public Object uid = PLACEHOLDER_UID;
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Requires the exact same class; a null argument is rejected before getClass is called.
        if (obj == null || !WindowTimeline.class.equals(obj.getClass())) {
            return false;
        }
        WindowTimeline windowWindowTimeline = (WindowTimeline) obj;
        if (!Objects.equals(this.uid, windowWindowTimeline.uid) || !Objects.equals(this.mediaItem, windowWindowTimeline.mediaItem) || !Objects.equals(this.manifest, windowWindowTimeline.manifest) || !Objects.equals(this.liveConfiguration, windowWindowTimeline.liveConfiguration) || this.presentationStartTimeMs != windowWindowTimeline.presentationStartTimeMs || this.windowStartTimeMs != windowWindowTimeline.windowStartTimeMs || this.elapsedRealtimeEpochOffsetMs != windowWindowTimeline.elapsedRealtimeEpochOffsetMs || this.isSeekable != windowWindowTimeline.isSeekable || this.isDynamic != windowWindowTimeline.isDynamic || this.isPlaceholder != windowWindowTimeline.isPlaceholder || this.defaultPositionUs != windowWindowTimeline.defaultPositionUs || this.durationUs != windowWindowTimeline.durationUs || this.firstPeriodIndex != windowWindowTimeline.firstPeriodIndex || this.lastPeriodIndex != windowWindowTimeline.lastPeriodIndex || this.positionInFirstPeriodUs != windowWindowTimeline.positionInFirstPeriodUs) {
            return false;
        }
        return true;
    }
    @Override
    public final int hashCode() {
        Object obj = this.manifest;
        // Starts from 7*31 = 217 plus the uid hash, then multiplies by 31 before adding each next
        // field; a null manifest or live configuration contributes 0.
        int iHashCode = (this.uid.hashCode() + 217) * 31;
        int iHashCode3 = this.mediaItem.hashCode();
        int iHashCode4 = (iHashCode + iHashCode3) * 31;
        int iHashCode5 = obj == null ? 0 : obj.hashCode();
        ManifestRef liveConfiguration = this.liveConfiguration;
        int iHashCode6 = (iHashCode4 + iHashCode5) * 31;
        int iHashCode7 = liveConfiguration == null ? 0 : liveConfiguration.hashCode();
        long j = this.presentationStartTimeMs;
        long j2 = this.windowStartTimeMs;
        long j3 = this.elapsedRealtimeEpochOffsetMs;
        int iHashCode8 = (iHashCode7 + iHashCode6) * 31;
        // Each long is folded to an int by XOR of its high and low halves, e.g. 0x0000000100000002
        // gives 1 ^ 2 = 3.
        int iHashCode9 = (int) (j ^ (j >>> 32));
        // Booleans add 1 for true and 0 for false.
        int iHashCode10 = ((((((iHashCode9 + iHashCode8) * 31) + ((int) (j2 ^ (j2 >>> 32)))) * 31) + ((int) (j3 ^ (j3 >>> 32)))) * 31) + (this.isSeekable ? 1 : 0);
        int iHashCode11 = (iHashCode10 * 31) + (this.isDynamic ? 1 : 0);
        int iHashCode12 = (iHashCode11 * 31) + (this.isPlaceholder ? 1 : 0);
        long j4 = this.defaultPositionUs;
        long j5 = this.durationUs;
        int i = (iHashCode12 * 31) + ((int) (j4 ^ (j4 >>> 32)));
        int i2 = (i * 31) + ((int) (j5 ^ (j5 >>> 32)));
        int i3 = (i2 * 31) + this.firstPeriodIndex;
        int i4 = (i3 * 31) + this.lastPeriodIndex;
        long j6 = this.positionInFirstPeriodUs;
        return (i4 * 31) + ((int) (j6 ^ (j6 >>> 32)));
    }
    public final void set(MediaItem mediaItem, Object manifest, long presentationStartTimeMs, long windowStartTimeMs, long elapsedRealtimeEpochOffsetMs, boolean isSeekable, boolean isDynamic, ManifestRef liveConfiguration, long defaultPositionUs, long durationUs, long positionInFirstPeriodUs) {
        // uid returns to the shared placeholder on every set, so a reused window drops any earlier
        // uid.
        this.uid = PLACEHOLDER_UID;
        // A null media item falls back to the placeholder, keeping mediaItem non-null for equals
        // and hashCode.
        this.mediaItem = mediaItem != null ? mediaItem : PLACEHOLDER_MEDIA_ITEM;
        if (mediaItem != null) {
            MediaLocation location = mediaItem.location;
        }
        this.manifest = manifest;
        this.presentationStartTimeMs = presentationStartTimeMs;
        this.windowStartTimeMs = windowStartTimeMs;
        this.elapsedRealtimeEpochOffsetMs = elapsedRealtimeEpochOffsetMs;
        this.isSeekable = isSeekable;
        this.isDynamic = isDynamic;
        this.liveConfiguration = liveConfiguration;
        this.defaultPositionUs = defaultPositionUs;
        this.durationUs = durationUs;
        // set leaves both period indexes at 0 and isPlaceholder false; other values must be
        // assigned after this call.
        this.firstPeriodIndex = 0;
        this.lastPeriodIndex = 0;
        this.positionInFirstPeriodUs = positionInFirstPeriodUs;
        this.isPlaceholder = false;
    }
}
