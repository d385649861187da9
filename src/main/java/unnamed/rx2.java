package unnamed;

import android.app.ActivityOptions;

public final class rx2 {
    private rx2() {
    }

    /** Lets the started activity come up even though the app is in the background (API 34+). */
    public static ActivityOptions b(ActivityOptions options) {
        options.setPendingIntentBackgroundActivityStartMode(ActivityOptions.MODE_BACKGROUND_ACTIVITY_START_ALLOWED);
        return options;
    }
}
