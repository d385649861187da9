package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.ralbetia.app.UnifiedMainActivity;

/**
 * Merged click listener. Kind 1: runs the close action; 3: brings the app to the front (a tap on
 * the cluster map); 11: the "switch phone" button, back to the launcher with RETURN_HOME; 12: runs
 * the button's action.
 */
public final class ClickHandler2 implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public ClickHandler2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 1:
                ((ValueProvider3) this.target).provide();
                return;
            case 3: {
                Context context = (Context) this.target;
                Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
                if (launch != null) {
                    context.startActivity(launch.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                }
                return;
            }
            case 11: {
                Activity activity = (Activity) this.target;
                activity.startActivity(new Intent(activity, UnifiedMainActivity.class)
                        .setAction("com.ralbetia.RETURN_HOME")
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP
                                | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT));
                return;
            }
            case 12:
                ((Runnable) this.target).run();
                return;
            default:
                throw new IllegalStateException("ClickHandler2 kind " + this.kind);
        }
    }
}
