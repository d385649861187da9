package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.provider.Settings;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;

/**
 * The Android side's simple dialogs (single choice, confirm) and small helpers; as an instance,
 * the result contract of the content pickers.
 */
public final class ArrayIteratorFactory {
    private ArrayIteratorFactory() {
    }

    /**
     * As an activity result contract (content and document pickers): the picked Uri, or null when
     * the activity was cancelled or returned nothing.
     */
    public Object parseResult(Intent data, int resultCode) {
        return resultCode == Activity.RESULT_OK && data != null ? data.getData() : null;
    }

    public static ArrayIterator iteratorOf(Object[] array) {
        return new ArrayIterator(array);
    }

    /** value in hex, with leading zeros up to width digits. */
    public static String toHex(int value, int width) {
        return StringSearch.padStart(width, Integer.toHexString(value));
    }

    /**
     * A single-choice list; a pick closes the dialog and tells the listener the index. details,
     * when given, adds a second line to each item.
     */
    public static AlertDialog showChoiceDialog(Context context, String title, String[] names, String[] details,
            int selected, IntListener listener) {
        if (context == null) {
            return null;
        }
        CharSequence[] items = new CharSequence[names.length];
        for (int i = 0; i < names.length; i++) {
            items[i] = details != null && i < details.length && details[i] != null ? names[i] + "\n" + details[i] : names[i];
        }
        AlertDialog dialog = new AlertDialog.Builder(context).setTitle(title)
                .setSingleChoiceItems(items, selected, (d, which) -> {
                    d.dismiss();
                    listener.notifyIndex(which);
                })
                .setNegativeButton("取消", null)
                .create();
        show(context, dialog);
        return dialog;
    }

    /** A message with a confirm and a cancel button; onConfirm runs on confirm only. */
    public static AlertDialog showConfirmDialog(Context context, String title, String message, String confirm,
            String cancel, Runnable onConfirm) {
        if (context == null) {
            return null;
        }
        AlertDialog dialog = new AlertDialog.Builder(context).setTitle(title).setMessage(message)
                .setPositiveButton(confirm, (d, which) -> onConfirm.run())
                .setNegativeButton(cancel, null)
                .create();
        show(context, dialog);
        return dialog;
    }

    /**
     * A one-line text entry with message, current text and hint; save hands the trimmed text to
     * the handler's mode (0 the Wi-Fi Direct name, else the Bluetooth name), cancel drops it.
     */
    public static AlertDialog showInputDialog(Context context, String title, String message, String current,
            String hint, SettingChoiceHandler handler) {
        if (context == null) {
            return null;
        }
        EditText input = new EditText(context);
        input.setSingleLine(true);
        input.setText(current);
        input.setHint(hint);
        AlertDialog dialog = new AlertDialog.Builder(context).setTitle(title).setMessage(message).setView(input)
                .setPositiveButton("保存", null)
                .setNegativeButton("取消", null)
                .create();
        // The save button exists only once shown; its listener closes the dialog and saves.
        dialog.setOnShowListener(d -> dialog.getButton(AlertDialog.BUTTON_POSITIVE)
                .setOnClickListener(new DiPlayDialogListener(input, dialog, handler, 0)));
        show(context, dialog);
        return dialog;
    }

    public static AlertDialog showTwoButtonDialog(Context context, String title, String message, String confirm,
            String cancel, Runnable onConfirm) {
        return showConfirmDialog(context, title, message, confirm, cancel, onConfirm);
    }

    // Outside an activity the dialog needs an overlay window, which needs the overlay permission.
    private static void show(Context context, AlertDialog dialog) {
        if (!(context instanceof Activity)) {
            if (!Settings.canDrawOverlays(context)) {
                AppLog.error("Dialogs", "no activity and no overlay permission, dialog not shown: " + dialog);
                return;
            }
            Window window = dialog.getWindow();
            if (window != null) {
                window.setType(Build.VERSION.SDK_INT >= 26 ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
                        : WindowManager.LayoutParams.TYPE_PHONE);
            }
        } else if (((Activity) context).isFinishing()) {
            return;
        }
        dialog.show();
    }
}
