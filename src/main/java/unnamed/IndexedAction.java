package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.util.Log;

/**
 * The actions of settings rows that need no activity; index picks the action. 23 opens the map
 * on the cluster over ADB, 24 opens this app's system page (where head units keep the start-up
 * permission). Rows 27 and 28 get their own click listener, which replaces this action.
 */
public final class IndexedAction implements Function0 {
    public final int index;

    public IndexedAction(int index) {
        this.index = index;
    }

    @Override
    public final Object b() {
        Context context = AppContext.context;
        switch (index) {
            case 23:
                DiPlayState.scheduleRelaunchCheck(true);
                break;
            case 24:
                if (context != null) {
                    context.startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                            Uri.fromParts("package", context.getPackageName(), null)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                }
                break;
            default:
                Log.d("DiPlay", "settings row " + index + " is handled by its click listener");
                break;
        }
        return Unit.INSTANCE;
    }
}
