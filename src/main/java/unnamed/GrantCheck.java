package unnamed;

import android.content.Context;

/**
 * One permission the app can grant itself through the local ADB shell.
 */
public interface GrantCheck {
    boolean isGranted(Context context);

    /** The shell command that grants it to this app. */
    String grantCommand(String packageName);
}
