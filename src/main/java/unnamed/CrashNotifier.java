package unnamed;

import android.content.Context;

/** Tells the user the Android side crashed (a toast shown from its own looper thread). */
public final class CrashNotifier {
    public final Context context;

    public CrashNotifier(Context context) {
        this.context = context;
    }
}
