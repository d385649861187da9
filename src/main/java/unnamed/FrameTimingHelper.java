package unnamed;

import android.content.Context;
import android.os.Build;
import android.view.Surface;

/**
 * Release-time smoothing state for the frame release control: the last frame released, the
 * anchor frame later frames are timed from, the vsync offset kept between frames, and the output
 * surface whose frame rate follows the playback speed.
 */
public final class FrameTimingHelper {
    public final Context context;
    public boolean started;
    public float playbackSpeed = 1.0f;
    public Surface surface;
    public VsyncSampler vsyncSampler;
    public boolean vsyncSamplerCreated;
    public long lastFrameIndex;
    public long lastReleaseTimeNs;
    public long lastFramePresentationTimeUs;
    public long anchorFrameIndex;
    public long anchorReleaseTimeNs;
    public long anchorFramePresentationTimeUs;
    public long vsyncOffsetNs;
    public long previousVsyncOffsetNs;
    /** Content frame rate, 0 while unknown; the surface gets it scaled by the playback speed. */
    public float contentFrameRate;
    public float surfaceFrameRate;

    public FrameTimingHelper(Context context) {
        this.context = context;
        reset();
    }

    /** Drops the anchor, so the next frame with a new timestamp starts smoothing afresh. */
    public final void reset() {
        lastFrameIndex = -1L;
        lastReleaseTimeNs = -9223372036854775807L;
        lastFramePresentationTimeUs = -9223372036854775807L;
        anchorFrameIndex = -1L;
        anchorReleaseTimeNs = -9223372036854775807L;
        anchorFramePresentationTimeUs = -9223372036854775807L;
        vsyncOffsetNs = 0L;
        previousVsyncOffsetNs = 0L;
    }

    /** Applies the content rate times the speed to the surface when it changed, or always when forced. */
    public final void updateSurfaceFrameRate(boolean force) {
        Surface target = surface;
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R || target == null || !target.isValid()) {
            return;
        }
        float rate = started && contentFrameRate > 0 ? contentFrameRate * playbackSpeed : 0f;
        if (!force && rate == surfaceFrameRate) {
            return;
        }
        surfaceFrameRate = rate;
        try {
            target.setFrameRate(rate, Surface.FRAME_RATE_COMPATIBILITY_DEFAULT);
        } catch (IllegalStateException e) {
            MediaLog.warn("VideoFrameReleaseHelper", "Failed to call Surface.setFrameRate", e);
        }
    }

    /** Removes this helper's frame rate from the surface before it is replaced. */
    public final void clearSurfaceFrameRate() {
        Surface target = surface;
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R || target == null || !target.isValid() || surfaceFrameRate == 0f) {
            return;
        }
        surfaceFrameRate = 0f;
        try {
            target.setFrameRate(0f, Surface.FRAME_RATE_COMPATIBILITY_DEFAULT);
        } catch (IllegalStateException e) {
            MediaLog.warn("VideoFrameReleaseHelper", "Failed to call Surface.setFrameRate", e);
        }
    }
}
