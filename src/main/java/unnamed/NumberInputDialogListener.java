/*
 * Builds and shows a number-entry dialog when the bound view is clicked. A vertical layout holds a
 * single-line numeric field, seeded from the input provider's current value, and a hint line. The
 * builder adds save, cancel and reset buttons with null listeners. A DialogShowListener built with
 * the dialog, field, range, callback and value view is registered to run when the dialog is shown.
 * Kind 0 hands the dialog to DiPlayActivity.applyDialog; every other kind shows it directly and
 * then shrinks it to wrap its content.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.Window;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.evvelin.xcertplay.DiPlayActivity;
import com.ralbetia.app.R;

/**
 * Opens a number-entry dialog on click. Kind 0 edits the ambient delay, and any other kind edits
 * the custom resolution. Both kinds take the input provider and the
 * result callback as they are.
 */
public final class NumberInputDialogListener implements View.OnClickListener {
    public final int kind;
    public final DiPlayActivity activity;
    public final String title;
    public final Function0 inputProvider;
    public final IntRange prefs;
    public final OneArgFunction onResult;
    public final BaselineTextView valueView;

    public NumberInputDialogListener(DiPlayActivity activity, String title, Function0 inputProvider, IntRange prefs, OneArgFunction onResult, BaselineTextView valueView, int kind) {
        this.kind = kind;
        this.activity = activity;
        this.title = title;
        this.inputProvider = inputProvider;
        this.prefs = prefs;
        this.onResult = onResult;
        this.valueView = valueView;
    }

    @Override
    public final void onClick(View v) {
        int i = this.kind;
        Function0 inputProvider = this.inputProvider;
        OneArgFunction onResult = this.onResult;
        DiPlayActivity this$0 = this.activity;
        switch (i) {
            case 0:
                Function0 inputGetter = inputProvider;
                OneArgFunction resultSetter = onResult;
                String title = this.title;
                IntRange prefs = this.prefs;
                BaselineTextView this_apply = this.valueView;
                final LinearLayout dialogLayout = this$0.createVerticalLayout();
                dialogLayout.setPadding(this$0.dp(24), this$0.dp(8), this$0.dp(24), this$0.dp(8));
                final EditText editText = new EditText(AppUtilsKt.createThemedContext(this$0));
                editText.setSingleLine(true);
                // Input type 2 is the plain number class, so the keyboard offers digits and the
                // field takes no sign or decimal point.
                editText.setInputType(2);
                // The provider's result is cast to Number, so it must yield a numeric value; for
                // example, 5 becomes the text "5".
                editText.setText(String.valueOf(((Number) inputGetter.b()).intValue()));
                dialogLayout.addView(editText);
                String string = this$0.getString(R.string.ambient_delay_hint);
                dialogLayout.addView(DiPlayActivity.createText(this$0, string, 14, this$0.palette.secondaryText, 24));
                AlertDialog.Builder createAlertDialogBuilder = AppUtilsKt.createAlertDialogBuilder(this$0);
                createAlertDialogBuilder.setTitle(title).setView(dialogLayout).setPositiveButton(this$0.getString(R.string.save), null).setNegativeButton(this$0.getString(R.string.cancel), null).setNeutralButton(this$0.getString(R.string.ambient_light_reset_defaults), null);
                final AlertDialog create = createAlertDialogBuilder.create();
                // The show listener needs the created dialog, so it can only be attached after
                // create(); it is given the same field and range this branch built.
                create.setOnShowListener(new DialogShowListener(0, this_apply, inputGetter, resultSetter, prefs, create, editText, this$0, title));
                // Unlike the default branch, showing and sizing this dialog are left to
                // applyDialog.
                DiPlayActivity.applyDialog(create, dialogLayout);
                return;
            default:
                Function0 inputGetter2 = inputProvider;
                OneArgFunction resultSetter2 = onResult;
                String title2 = this.title;
                IntRange prefs2 = this.prefs;
                BaselineTextView this_apply2 = this.valueView;
                final LinearLayout dialogLayout2 = this$0.createVerticalLayout();
                dialogLayout2.setPadding(this$0.dp(24), this$0.dp(8), this$0.dp(24), this$0.dp(8));
                final EditText editText2 = new EditText(AppUtilsKt.createThemedContext(this$0));
                editText2.setSingleLine(true);
                editText2.setInputType(2);
                editText2.setText(String.valueOf(((Number) inputGetter2.b()).intValue()));
                dialogLayout2.addView(editText2);
                String string2 = this$0.getString(R.string.custom_resolution_hint);
                dialogLayout2.addView(DiPlayActivity.createText(this$0, string2, 14, this$0.palette.secondaryText, 24));
                AlertDialog.Builder createAlertDialogBuilder2 = AppUtilsKt.createAlertDialogBuilder(this$0);
                // The positive label is chosen once, at click time: with an active session it
                // reads apply-and-reconnect, otherwise save. It does not change if the session
                // starts or ends while the dialog is open.
                createAlertDialogBuilder2.setTitle(title2).setView(dialogLayout2).setPositiveButton(this$0.getString(CarPlaySession.INSTANCE.hasSession() ? R.string.apply_and_reconnect : R.string.save), null).setNegativeButton(this$0.getString(R.string.cancel), null).setNeutralButton(this$0.getString(R.string.resolution_reset_defaults), null);
                final AlertDialog create2 = createAlertDialogBuilder2.create();
                create2.setOnShowListener(new DialogShowListener(1, this_apply2, inputGetter2, resultSetter2, prefs2, create2, editText2, this$0, title2));
                // show() comes first so the layout is attached inside the dialog's view tree
                // before its params and parents are read below.
                create2.show();
                ViewGroup.LayoutParams params = dialogLayout2.getLayoutParams();
                // -2 is WRAP_CONTENT, so the input area takes only the height of its field and
                // hint.
                params.height = -2;
                dialogLayout2.setLayoutParams(params);
                Window window = create2.getWindow();
                View decorView = window != null ? window.getDecorView() : null;
                // Without a decor view there is no window tree to walk, so resizing stops here and
                // the dialog stays at its default size.
                if (decorView == null) {
                    return;
                }
                // Drop the first weighted parent so the dialog wraps its content.
                ViewParent parent = dialogLayout2.getParent();
                ViewGroup viewGroup = parent instanceof ViewGroup ? (ViewGroup) parent : null;
                while (true) {
                    // The walk ends at the decor view or at a parent that is not a ViewGroup, so
                    // views outside the dialog window are never touched.
                    if (viewGroup == null || viewGroup == decorView) {
                        break;
                    }
                    ViewGroup.LayoutParams layoutParams = viewGroup.getLayoutParams();
                    if ((layoutParams instanceof LinearLayout.LayoutParams) && ((LinearLayout.LayoutParams) layoutParams).weight > 0.0f) {
                        LinearLayout.LayoutParams layoutParams2 = (LinearLayout.LayoutParams) layoutParams;
                        layoutParams2.weight = 0.0f;
                        layoutParams2.height = -2;
                        viewGroup.setLayoutParams(layoutParams);
                        break;
                    }
                    ViewParent parent2 = viewGroup.getParent();
                    viewGroup = parent2 instanceof ViewGroup ? (ViewGroup) parent2 : null;
                }
                Window window2 = create2.getWindow();
                if (window2 != null) {
                    // The window keeps its current width while its height wraps, so only the
                    // vertical size changes.
                    window2.setLayout(window2.getAttributes().width, -2);
                }
                // The extra resize step is posted to the decor view's queue, so it runs later on
                // that view's thread rather than inside this click handler.
                decorView.post(new DialogResizeTask(create2, decorView, 1));
                return;
        }
    }
}
