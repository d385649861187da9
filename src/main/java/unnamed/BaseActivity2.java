package unnamed;

import android.app.Activity;

/**
 * An activity that may hold a hotspot session; recreateSafely rebuilds it.
 */
public class BaseActivity2 extends Activity {
    public HotspotSession session;

    // Recreates the activity unless it is already finishing.
    public static void recreateSafely(BaseActivity2 activity) {
        if (!activity.isFinishing()) {
            activity.recreate();
        }
    }
}
