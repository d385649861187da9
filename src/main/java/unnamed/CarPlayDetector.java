package unnamed;

import android.content.Context;

public final class CarPlayDetector {
    // True while a CarPlay session is up.
    public static boolean isConnected(Context context) {
        return CarPlaySession.INSTANCE.snapshot() != null;
    }
}
