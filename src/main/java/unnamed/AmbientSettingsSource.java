package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import java.util.HashSet;
import java.util.Set;

/**
 * The ambient light settings (prefs file "diplay_ambient_light") and small shared helpers: float
 * rounding, packed corner radius comparison and text, the default density and an async handler.
 */
public final class AmbientSettingsSource {
    public static final String PREFS = "diplay_ambient_light";

    /** Density 1 and font scale 1, until a real density is set. */
    public static final DensityScale defaultDensity = new DensityWithConverter(1f, 1f, new LinearFontScaleConverter(1f));

    public static AmbientConfig load(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        Set<Integer> palette = new HashSet<>();
        for (String entry : prefs.getStringSet("palette", defaultPalette())) {
            try {
                palette.add(Integer.valueOf(entry));
            } catch (NumberFormatException ignored) {
                // An entry that is not a number is skipped.
            }
        }
        ColorMode[] modes = ColorMode.values();
        SpringConfig[] speeds = SpringConfig.values();
        int mode = prefs.getInt("color_mode", ColorMode.SMART.ordinal());
        int speed = prefs.getInt("speed", SpringConfig.STANDARD.ordinal());
        return new AmbientConfig(
                prefs.getBoolean("enabled", false),
                prefs.getBoolean("music_sync", true),
                modes[mode >= 0 && mode < modes.length ? mode : ColorMode.SMART.ordinal()],
                speeds[speed >= 0 && speed < speeds.length ? speed : SpringConfig.STANDARD.ordinal()],
                palette,
                prefs.getBoolean("reactive", true),
                prefs.getInt("level", 3),
                Math.max(0, Math.min(6, prefs.getInt("brightness", 3))),
                Math.max(1, Math.min(3, prefs.getInt("area", 3))),
                "SELECTED".equals(prefs.getString("color_source", "ALBUM")) ? AmbientMode.SELECTED : AmbientMode.ALBUM);
    }

    private static Set<String> defaultPalette() {
        Set<String> palette = new HashSet<>();
        for (int i = 1; i <= 8; i++) {
            palette.add(String.valueOf(i));
        }
        return palette;
    }

    /** Whether the standalone output is chosen over the HUD and cluster outputs (legacy vehicle data mode). */
    public static boolean readEnabled(Context context) {
        return VehicleDataSupport.isLegacyVehicleDataMode(context);
    }

    /** Whether the head unit has the component the standalone output binds to. */
    public static boolean isSupported(Context context) {
        Intent intent = new Intent().setComponent(ComponentConnection.COMPONENT);
        return context.getPackageManager().resolveService(intent, 0) != null;
    }

    /** A handler whose messages are not held back by sync barriers, where the platform offers one. */
    public static Handler createAsyncHandler(Looper looper) {
        return DefaultExecutor.createHandler(looper);
    }

    /** Rounds half up; NaN throws, as it has no int value. */
    public static int roundToInt(float value) {
        if (Float.isNaN(value)) {
            throw new IllegalArgumentException("Cannot round NaN value.");
        }
        return Math.round(value);
    }

    /** Two packed corner radii (x high, y low) are equal. */
    public static boolean sameValue(long first, long second) {
        return first == second;
    }

    /** "CornerRadius.circular(r)" when x equals y, else "CornerRadius.elliptical(x, y)". */
    public static String describe(long radius) {
        float x = Float.intBitsToFloat((int) (radius >> 32));
        float y = Float.intBitsToFloat((int) (radius & 0xFFFFFFFFL));
        if (x == y) {
            return "CornerRadius.circular(" + CropMath.formatFloat(x) + ")";
        }
        return "CornerRadius.elliptical(" + CropMath.formatFloat(x) + ", " + CropMath.formatFloat(y) + ")";
    }
}
