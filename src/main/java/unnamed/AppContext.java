package unnamed;

import android.content.Context;

/**
 * The application context shared by the Android side's code, set once by AndroidRuntimeService.
 */
public final class AppContext {
    public static volatile Context context;
    public static boolean initialized;

    private AppContext() {
    }
}
