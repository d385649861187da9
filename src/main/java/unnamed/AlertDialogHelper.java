package unnamed;

import android.os.SystemClock;

/**
 * The vehicle channel candidates of the debug page, the monotonic clock in milliseconds, and the
 * rounding of a packed float offset to a packed int offset.
 */
public final class AlertDialogHelper {
    public static final String DEFAULT_CHANNEL = "20022100";

    /** Candidate channel numbers; the fifth digit is 1 for one audio track and 2 for two. */
    public static final String[] CHANNEL_IDS = {
            "20022100", "20021100", "20012100", "20011100", "20042100", "20041100",
            "20202100", "20201100", "20032100", "20031100", "20052100",
    };

    public static final String[] CHANNEL_LABELS = {
            "20022100（双音轨）", "20021100（单音轨）", "20012100（双音轨）", "20011100（单音轨）",
            "20042100（双音轨）", "20041100（单音轨）", "20202100（双音轨）", "20201100（单音轨）",
            "20032100（双音轨）", "20031100（单音轨）", "20052100（双音轨）",
    };

    /** The channel sent to the phone: the stored value when it is a candidate, else the default. */
    public static String getEffectiveChannel() {
        String stored = String.valueOf(OverrideStore.getInstance().getValue("VEHICLE_CHANNEL")).trim();
        for (String id : CHANNEL_IDS) {
            if (id.equals(stored)) {
                return id;
            }
        }
        return DEFAULT_CHANNEL;
    }

    public static long elapsedMillis() {
        return SystemClock.elapsedRealtime();
    }

    /** Rounds both float halves of a packed offset (x high, y low) to ints, packed the same way. */
    public static long round(long packedOffset) {
        int x = Math.round(Float.intBitsToFloat((int) (packedOffset >> 32)));
        int y = Math.round(Float.intBitsToFloat((int) (packedOffset & 0xFFFFFFFFL)));
        return ((long) x << 32) | (y & 0xFFFFFFFFL);
    }
}
