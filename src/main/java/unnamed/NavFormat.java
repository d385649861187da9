package unnamed;

import java.util.Locale;

/**
 * Text forms of navigation values for the instrument cluster.
 */
public final class NavFormat {
    private NavFormat() {
    }

    /** "850 m" below a kilometre, "1.2 km" above; null for a negative (unknown) distance. */
    public static String formatDistance(int meters) {
        if (meters < 0) {
            return null;
        }
        if (meters < 1000) {
            return meters + " m";
        }
        return String.format(Locale.US, "%.1f km", meters / 1000.0);
    }
}
