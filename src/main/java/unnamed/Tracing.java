package unnamed;

import android.os.Build;
import android.os.Trace;

/**
 * System trace helpers.
 */
public final class Tracing {
    // Longest section name the system trace accepts.
    public static final int MAX_LABEL_LENGTH = 127;

    private Tracing() {
    }

    public static boolean isEnabled() {
        return Build.VERSION.SDK_INT >= 29 && Trace.isEnabled();
    }

    public static String truncateLabel(String label) {
        return label.length() <= MAX_LABEL_LENGTH ? label : label.substring(0, MAX_LABEL_LENGTH);
    }
}
