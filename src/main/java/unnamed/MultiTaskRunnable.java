/*
 * Runs one of three deferred tasks chosen by kind. Kind 0 measures text inside a child snapshot of
 * the current one. Kind 1 finishes an ambient-settings check by re-enabling the dialog's save
 * button and then saving or reporting it unavailable. Any other kind relabels an assign button and
 * reports that a wheel key is already in use. The five Object fields are cast per branch.
 */
package unnamed;

import android.app.AlertDialog;
import android.os.Trace;
import android.widget.Button;

import com.evvelin.xcertplay.DiPlayActivity;
import com.ralbetia.app.R;

public final class MultiTaskRunnable implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object fourth;
    public final Object fifth;
    public final Object third;

    /**
     * This constructor fixes kind 2 and stores the string as third, the first role as fourth and
     * the second role as fifth, which is where the default branch of run reads them.
     */
    public MultiTaskRunnable(ValueHolder valueHolder, DiPlayActivity diPlayActivity, ButtonSource keyRole, ButtonSource keyRole2, String str) {
        this.kind = 2;
        this.first = valueHolder;
        this.second = diPlayActivity;
        this.fourth = keyRole;
        this.fifth = keyRole2;
        this.third = str;
    }

    public MultiTaskRunnable(Object obj, Object obj2, Object obj3, Object obj4, Object obj5, int i) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
        this.fourth = obj4;
        this.fifth = obj5;
    }

    @Override // java.lang.Runnable
    public void run() {
        MediaNode mutableCopy;
        int i = this.kind;
        Object third = this.third;
        Object fifth = this.fifth;
        Object fourth = this.fourth;
        Object second = this.second;
        Object first = this.first;
        switch (i) {
            case 0:
                TextStyle textStyle = (TextStyle) first;
                LayoutDirection constraints = (LayoutDirection) second;
                String str = (String) third;
                DensityScale density = (DensityScale) fourth;
                FontResolverBase textMeasureCallback = (FontResolverBase) fifth;
                // The trace section encloses the whole branch and is ended in finally, even when
                // no child snapshot can be made.
                Trace.beginSection("BackgroundTextMeasurement");
                try {
                    Result3 current = Snapshots.h();
                    MediaNode currentNode = null;
                    if (current instanceof MediaNode) {
                        currentNode = (MediaNode) current;
                    }
                    // Measuring needs the current snapshot to be a MediaNode that can create a
                    // child. Otherwise an IllegalStateException is thrown.
                    if (currentNode != null && (mutableCopy = currentNode.createChild(null, null)) != null) {
                        try {
                            // enter makes the child current, and restore in finally brings back
                            // the previous snapshot even if measuring throws.
                            Result3 snapshot = mutableCopy.enter();
                            try {
                                TextStyle merged = TextStyles.merge(textStyle, constraints);
                                EmptyItems listConstants = EmptyItems.INSTANCE;
                                EmptyItems listConstants2 = EmptyItems.INSTANCE;
                                // The measurer's result is not kept. The measuring runs inside the
                                // child snapshot, which is applied afterwards.
                                new TextMeasurer(str, merged, listConstants, listConstants2, textMeasureCallback, density).measure();
                            } finally {
                                Result3.restore(snapshot);
                            }
                        } catch (Throwable th) {
                            try {
                                throw th;
                            } catch (Throwable th2) {
                                mutableCopy.dispose();
                                throw th2;
                            }
                        }
                        mutableCopy.apply().check();
                        mutableCopy.dispose();
                    } else {
                        throw new IllegalStateException("Cannot create a mutable snapshot of an read-only snapshot");
                    }
                } finally {
                    Trace.endSection();
                }
                return;
            case 1:
                final AlertDialog alertDialog = (AlertDialog) first;
                final DiPlayActivity diPlayActivity = (DiPlayActivity) second;
                final Button button = (Button) third;
                final Boolean bool = (Boolean) fourth;
                final AmbientConfig ambientConfig = (AmbientConfig) fifth;
                // A callback that arrives after the dialog closed or the activity is finishing or
                // destroyed does nothing, so no dead views are touched.
                if (alertDialog.isShowing() && !diPlayActivity.isFinishing() && !diPlayActivity.isDestroyed()) {
                    button.setEnabled(true);
                    button.setText(diPlayActivity.getString(R.string.save));
                    // Only Boolean.TRUE saves the config. Both null and false show the unavailable
                    // message. In every case the button is re-enabled and relabelled first.
                    if (ObjectEquality.equal(bool, Boolean.TRUE)) {
                        DiPlayActivity.saveAmbientConfig(diPlayActivity, ambientConfig, alertDialog);
                    } else {
                        diPlayActivity.showMessage(diPlayActivity.getString(R.string.settings_ambient_unavailable));
                    }
                }
                return;
            default:
                ValueHolder valueHolder = (ValueHolder) first;
                final DiPlayActivity activity = (DiPlayActivity) second;
                final ButtonSource wheelRole = (ButtonSource) fourth;
                ButtonSource slot = (ButtonSource) fifth;
                String boundKey = (String) third;
                Object assignButton = valueHolder.value;
                // The holder must already contain the assign button. When it is null,
                // throwUninitialized is called with "assign".
                if (assignButton != null) {
                    ((Button) assignButton).setText(DiPlayActivity.keyButtonLabel(activity, slot, boundKey));
                    int roleNameRes;
                    // Maps role ordinals 0 to 7 to display names. Any other ordinal goes to
                    // noBranchMatched and returns with no message or refresh, so a new ButtonSource
                    // constant needs its own case here.
                    switch (wheelRole.ordinal()) {
                        case 0:
                            roleNameRes = R.string.wheel_key_role_mode;
                            break;
                        case 1:
                            roleNameRes = R.string.wheel_key_role_zoom_in;
                            break;
                        case 2:
                            roleNameRes = R.string.wheel_key_role_zoom_out;
                            break;
                        case 3:
                            roleNameRes = R.string.wheel_key_role_joystick;
                            break;
                        case 4:
                            roleNameRes = R.string.wheel_key_role_previous;
                            break;
                        case 5:
                            roleNameRes = R.string.wheel_key_role_next;
                            break;
                        case 6:
                            roleNameRes = R.string.wheel_key_role_select;
                            break;
                        case 7:
                            roleNameRes = R.string.wheel_key_role_siri;
                            break;
                        default:
                            BranchErrors.noBranchMatched();
                            return;
                    }
                    // The role's display name is formatted into the in-use message, and then the
                    // activity refreshes its UI.
                    activity.showMessage(activity.getString(R.string.wheel_key_in_use, activity.getString(roleNameRes)));
                    activity.refreshUi();
                    return;
                }
                ObjectEquality.throwUninitialized("assign");
                throw null;
        }
    }
}
