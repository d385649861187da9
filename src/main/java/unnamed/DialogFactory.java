package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.content.res.Configuration;
import android.view.ContextThemeWrapper;

/**
 * Dialogs in the device's alert style, dark or light to match the night mode.
 */
public final class DialogFactory {
    private DialogFactory() {
    }

    public static Context themedContext(Context context) {
        boolean night = (context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK)
                == Configuration.UI_MODE_NIGHT_YES;
        return new ContextThemeWrapper(context, night
                ? android.R.style.Theme_DeviceDefault_Dialog_Alert
                : android.R.style.Theme_DeviceDefault_Light_Dialog_Alert);
    }

    public static AlertDialog.Builder newBuilder(Context context) {
        return new AlertDialog.Builder(themedContext(context));
    }
}
