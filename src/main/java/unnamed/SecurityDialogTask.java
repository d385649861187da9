/*
 * Holds one of two tasks, picked by which constructor ran. Task 0 shows a single-choice security
 * dialog over a list of labels paired with a same-ordered list of values. Task 1 writes a new
 * store, key, mode, value and inputs into a SecurityState, and re-registers its job when the store
 * or the key changed. The fields are typed Object because each constructor stores different types
 * in them, and provide casts them back for its task.
 */
package unnamed;

import android.app.AlertDialog;
import android.widget.EditText;

import com.evvelin.xcertplay.DiPlayActivity;
import com.ralbetia.app.R;

import java.util.List;

public final class SecurityDialogTask implements ValueProvider3 {
    public final int taskId;
    public final Object firstHolder;
    public final Object activity;
    public final Object options;
    public final Object values;
    public final Object textField;
    public final Object secondHolder;

    /**
     * Task 0: options holds the labels, values the matching values in the same order, and
     * firstHolder the current selection.
     */
    public SecurityDialogTask(ValueHolder valueHolder, ValueHolder valueHolder2, EditText editText, DiPlayActivity diPlayActivity, List list, List list2) {
        this.taskId = 0;
        this.firstHolder = valueHolder;
        this.activity = diPlayActivity;
        this.options = list;
        this.values = list2;
        this.textField = editText;
        this.secondHolder = valueHolder2;
    }

    /**
     * Task 1 reuses the fields: firstHolder is the state, secondHolder the mode, activity the
     * store, options the key, values the value and textField the inputs.
     */
    public SecurityDialogTask(SecurityState securityState, SecurityMode securityMode, KeyValueStore keyValueStore, String str, Object value, Object[] objArr) {
        this.taskId = 1;
        this.firstHolder = securityState;
        this.secondHolder = securityMode;
        this.activity = keyValueStore;
        this.options = str;
        this.values = value;
        this.textField = objArr;
    }

    @Override
    public final Object provide() {
        int i = 1;
        Unit unit = Unit.INSTANCE;
        int i2 = 0;
        Object obj = this.textField;
        Object obj2 = this.values;
        Object obj3 = this.options;
        Object obj4 = this.activity;
        Object obj5 = this.secondHolder;
        Object obj6 = this.firstHolder;
        switch (this.taskId) {
            case 0:
                final DiPlayActivity diPlayActivity = (DiPlayActivity) obj4;
                // A working copy of the current selection; the choice listener gets only this
                // copy, while the Save listener receives both holders.
                final ValueHolder valueHolder = new ValueHolder();
                valueHolder.value = ((ValueHolder) obj6).value;
                AlertDialog.Builder builderCreateAlertDialogBuilder = AppUtilsKt.createAlertDialogBuilder(diPlayActivity);
                // The preselected row is the position of the current value in values, so labels
                // and values must share an order; a value not in the list gives -1 and no row is
                // checked.
                builderCreateAlertDialogBuilder.setTitle(diPlayActivity.getString(R.string.security)).setSingleChoiceItems((CharSequence[]) ((List) obj3).toArray(new String[0]), ((List) obj2).indexOf(valueHolder.value), new SecurityChoiceListener(valueHolder, 5, (List) obj2)).setPositiveButton(diPlayActivity.getString(R.string.save), new SecurityApplyListener((ValueHolder) obj6, valueHolder, (EditText) obj, (List) obj3, (List) obj2, diPlayActivity, (ValueHolder) obj5)).setNegativeButton(diPlayActivity.getString(R.string.cancel), null).show();
                return unit;
            default:
                SecurityState securityState = (SecurityState) obj6;
                SecurityMode securityMode = (SecurityMode) obj5;
                KeyValueStore keyValueStore = (KeyValueStore) obj4;
                String str = (String) obj3;
                Object[] objArr = (Object[]) obj;
                // The store is compared by identity, so an equal but different store object still
                // counts as changed.
                if (securityState.store != keyValueStore) {
                    securityState.store = keyValueStore;
                    i2 = 1;
                }
                // A changed key always counts as a change; otherwise only a changed store does
                if (!ObjectEquality.areEqual(securityState.key, str)) {
                    securityState.key = str;
                } else {
                    // Same key and same store gives i = 0 and no re-registration; a new key gives
                    // 1 even if the store is unchanged.
                    i = i2;
                }
                // Mode, value and inputs are overwritten every time, whether or not anything
                // counted as changed.
                securityState.mode = securityMode;
                securityState.value = obj2;
                securityState.inputs = objArr;
                Registration job = securityState.job;
                // With no current job nothing is registered here, even when the store or key
                // changed.
                if (job != null && i != 0) {
                    job.cancel();
                    securityState.job = null;
                    securityState.register();
                }
                return unit;
        }
    }
}
