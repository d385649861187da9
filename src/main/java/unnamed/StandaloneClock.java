package unnamed;

import android.os.SystemClock;

/**
 * A clock that runs by itself at the parameters' speed: position is the base position plus the
 * real time elapsed since it started, scaled by speed.
 */
public final class StandaloneClock {
    public ClockParameters parameters = ClockParameters.DEFAULT;
    public boolean started;
    public long baseUs;
    public long baseElapsedMs;

    public final long getPosition() {
        long positionUs = baseUs;
        if (started) {
            long elapsedUs = (SystemClock.elapsedRealtime() - baseElapsedMs) * 1000L;
            positionUs += parameters.speed == 1.0f ? elapsedUs : (long) (elapsedUs * parameters.speed);
        }
        return positionUs;
    }

    /** Keeps the current position as the new base, so the speed change applies from now on. */
    public final void setPlaybackParameters(ClockParameters parameters) {
        if (started) {
            baseUs = getPosition();
            baseElapsedMs = SystemClock.elapsedRealtime();
        }
        this.parameters = parameters;
    }
}
