package unnamed;

import android.content.Context;

import com.ralbetia.app.R;

import java.util.Arrays;
import java.util.List;

/**
 * The scale of DiPlay's own screens, in percent, stored in "diplay" under "interface_size".
 */
public final class InterfaceSizes {
    public static final List<Integer> sizes = Arrays.asList(85, 100, 115);

    private InterfaceSizes() {
    }

    /** The stored size; 100 when none is stored. */
    public static int getInterfaceSize(Context context) {
        return context.getSharedPreferences("diplay", Context.MODE_PRIVATE).getInt("interface_size", 100);
    }

    public static String getLabel(Context context, int size) {
        int labelRes = size < 100 ? R.string.option_size_small
                : size == 100 ? R.string.option_size_medium : R.string.option_size_large;
        return context.getString(labelRes);
    }
}
