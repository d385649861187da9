package unnamed;

import android.content.Context;
import android.os.Build;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * True when one of the build identifiers matches a known head-unit pattern.
 */
public abstract class DeviceChecks {

    /**
     * Computed once at class load. Any failure while reading or lowering the identifiers yields
     * false.
     */
    public static final boolean isGeelyDevice;

    static {
        Object result;
        try {
            Iterable iterable = ArrayLists.listOf(new String[]{Build.PRODUCT, Build.DEVICE, Build.MODEL,
                    Build.MANUFACTURER, Build.BRAND});
            ArrayList lowered = new ArrayList<>(CollectionSizes.sizeOrDefault(iterable));
            result = lowered;
            for (String s : (Iterable<String>) iterable) {
                // Locale.ROOT keeps the lowering independent of the device locale.
                lowered.add(s.toLowerCase(Locale.ROOT));
            }
        } catch (Throwable e) {
            result = new Failure(e);
        }
        List ids = (List) (result instanceof Failure ? EmptyLists.INSTANCE : result);
        boolean match = false;
        if (!ids.isEmpty()) {
            for (String s : (List<String>) ids) {
                // Two device ids must match exactly; the two brand names are searched as
                // substrings.
                if (!ComposableFunctions.matches(s, "geely_fx11") && !ComposableFunctions.matches(s, "cs11_a4")
                        && !TextSearch.contains(s, "geely", false) && !TextSearch.contains(s, "lynk", false)) {
                    continue;
                }
                match = true;
                break;
            }
        }
        isGeelyDevice = match;
    }

    /**
     * Whether the CarPlay call card replaces the vehicle's own call popup: only on a BYD head unit,
     * and only while the user has the BYD popup hidden.
     */
    public static boolean isSupported(Context context) {
        String ids = (Build.MANUFACTURER + " " + Build.BRAND + " " + Build.PRODUCT).toLowerCase(Locale.ROOT);
        return ids.contains("byd")
                && context.getSharedPreferences("xcertplay_airplay", Context.MODE_PRIVATE).getBoolean("hide_byd_call_popup", false);
    }
}
