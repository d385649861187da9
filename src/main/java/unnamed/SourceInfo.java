package unnamed;

import java.util.ArrayList;

/**
 * A timeline of one window holding one period, as a progressive source publishes it (times in
 * microseconds, -9223372036854775807 when unknown). The composition's source-info walk reads
 * children, the nested source infos and leaves of a group; a timeline has none.
 */
public final class SourceInfo extends Timeline2 {
    /** The uid of the one period. */
    public static final Object KEY = new Object();

    public final long presentationStartTimeMs;
    public final long windowStartTimeMs;
    public final long periodDurationUs;
    public final long windowDurationUs;
    public final long windowPositionInPeriodUs;
    public final long windowDefaultStartPositionUs;
    public final boolean isSeekable;
    public final boolean isDynamic;
    public final boolean suppressPositionProjection;
    public final Object manifest;
    public final MediaItem mediaItem;
    public final ManifestRef liveConfiguration;
    public ArrayList children;

    public SourceInfo(long presentationStartTimeMs, long windowStartTimeMs, long periodDurationUs, long windowDurationUs, long windowPositionInPeriodUs, long windowDefaultStartPositionUs, boolean isSeekable, boolean isDynamic, boolean suppressPositionProjection, Object manifest, MediaItem mediaItem, ManifestRef liveConfiguration) {
        this.presentationStartTimeMs = presentationStartTimeMs;
        this.windowStartTimeMs = windowStartTimeMs;
        this.periodDurationUs = periodDurationUs;
        this.windowDurationUs = windowDurationUs;
        this.windowPositionInPeriodUs = windowPositionInPeriodUs;
        this.windowDefaultStartPositionUs = windowDefaultStartPositionUs;
        this.isSeekable = isSeekable;
        this.isDynamic = isDynamic;
        this.suppressPositionProjection = suppressPositionProjection;
        this.manifest = manifest;
        this.mediaItem = mediaItem;
        this.liveConfiguration = liveConfiguration;
    }

    @Override
    public final int getIndexOfPeriod(Object uid) {
        return KEY.equals(uid) ? 0 : -1;
    }

    @Override
    public final Period2 getPeriod(int index, Period2 period, boolean setIds) {
        if (index != 0) throw new IndexOutOfBoundsException();
        // The period starts before the window by the window's offset in it.
        return period.set(null, setIds ? KEY : null, 0, this.periodDurationUs, -this.windowPositionInPeriodUs);
    }

    @Override
    public final int getPeriodCount() {
        return 1;
    }

    @Override
    public final Object getUidOfPeriod(int index) {
        if (index != 0) throw new IndexOutOfBoundsException();
        return KEY;
    }

    @Override
    public final WindowTimeline getWindow(int index, WindowTimeline window, long defaultPositionProjectionUs) {
        if (index != 0) throw new IndexOutOfBoundsException();
        long defaultPositionUs = this.windowDefaultStartPositionUs;
        // A live window's default position moves on by the projection, and is unknown once it
        // passes the window's end.
        if (this.isDynamic && !this.suppressPositionProjection && defaultPositionProjectionUs != 0L) {
            if (this.windowDurationUs == -9223372036854775807L) {
                defaultPositionUs = -9223372036854775807L;
            } else {
                defaultPositionUs += defaultPositionProjectionUs;
                if (defaultPositionUs > this.windowDurationUs) defaultPositionUs = -9223372036854775807L;
            }
        }
        window.set(this.mediaItem, this.manifest, this.presentationStartTimeMs, this.windowStartTimeMs, -9223372036854775807L, this.isSeekable, this.isDynamic, this.liveConfiguration, defaultPositionUs, this.windowDurationUs, this.windowPositionInPeriodUs);
        return window;
    }

    @Override
    public final int getWindowCount() {
        return 1;
    }
}
