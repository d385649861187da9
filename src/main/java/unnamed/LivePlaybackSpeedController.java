/*
 * Holds speed limits and offset values for live playback, using -9223372036854775807L to mark any
 * value as unset. updateTargetOffset derives the adjusted target from the current offset and the
 * optional bounds. When that target changes, it clears offsetSumUs, offsetCountUs and
 * lastChangeUs.
 */
package unnamed;

public final class LivePlaybackSpeedController {

    public final long targetOffsetUs;
    public final long minOffsetUs;
    public long currentOffsetUs;
    public long targetOffsetTimeUs;
    public long minOffsetTimeUs;
    public long maxOffsetTimeUs;
    public float minSpeed;
    public float maxSpeed;
    public float speed;
    public long lastChangeUs;
    public long adjustedTargetUs;
    public long lastTargetUs;
    public long offsetSumUs;
    public long offsetCountUs;

    // -9223372036854775807L marks a value as unset
    public LivePlaybackSpeedController(long targetOffsetUs, long minOffsetUs) {
        this.targetOffsetUs = targetOffsetUs;
        this.minOffsetUs = minOffsetUs;
        currentOffsetUs = -9223372036854775807L;
        targetOffsetTimeUs = -9223372036854775807L;
        minOffsetTimeUs = -9223372036854775807L;
        maxOffsetTimeUs = -9223372036854775807L;
        minSpeed = 0.97f;
        maxSpeed = 1.03f;
        speed = 1.0f;
        lastChangeUs = -9223372036854775807L;
        adjustedTargetUs = -9223372036854775807L;
        lastTargetUs = -9223372036854775807L;
        offsetSumUs = -9223372036854775807L;
        offsetCountUs = -9223372036854775807L;
    }


    // Recomputes the target, clamping the current offset to the set bounds, and resets tracking when it changes
    public void updateTargetOffset() {
        long target;
        // An unset current offset gives an unset target, and a set targetOffsetTimeUs wins over
        // clamping. Each clamp bound applies only if set: with min 6000 and max 8000, a current
        // offset of 5000 gives 6000 and 9000 gives 8000.
        if (currentOffsetUs == -9223372036854775807L) {
            target = -9223372036854775807L;
        } else if (targetOffsetTimeUs != -9223372036854775807L) {
            target = targetOffsetTimeUs;
        } else {
            target = minOffsetTimeUs != -9223372036854775807L ? Math.max(currentOffsetUs, minOffsetTimeUs) : currentOffsetUs;
            if (maxOffsetTimeUs != -9223372036854775807L) {
                target = Math.min(target, maxOffsetTimeUs);
            }
        }
        // Tracking resets only on a change, so repeated calls with the same inputs keep the
        // tracked values.
        if (adjustedTargetUs != target) {
            adjustedTargetUs = target;
            lastTargetUs = target;
            offsetSumUs = -9223372036854775807L;
            offsetCountUs = -9223372036854775807L;
            lastChangeUs = -9223372036854775807L;
        }
    }
}
