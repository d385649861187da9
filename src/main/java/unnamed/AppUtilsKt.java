package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.content.res.Configuration;
import android.view.ContextThemeWrapper;

/**
 * App-wide helpers: dialogs themed for the current night mode, the palette for a mode, byte and
 * deadline helpers.
 */
public abstract class AppUtilsKt {
    public static DiPlayPalette modeForFlag(boolean darkMode) {
        return darkMode ? DiPlayPalette.DARK : DiPlayPalette.LIGHT;
    }

    // The device-default alert dialog theme, dark while the configuration is in night mode.
    public static int getDialogThemeRes(Context context) {
        int nightMode = context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
        return nightMode == Configuration.UI_MODE_NIGHT_YES ? android.R.style.Theme_DeviceDefault_Dialog_Alert
                : android.R.style.Theme_DeviceDefault_Light_Dialog_Alert;
    }

    public static Context createThemedContext(Context context) {
        return new ContextThemeWrapper(context, getDialogThemeRes(context));
    }

    public static AlertDialog.Builder createAlertDialogBuilder(Context context) {
        return new AlertDialog.Builder(context, getDialogThemeRes(context));
    }

    public static byte[] concatBytes(byte[][] parts) {
        int length = 0;
        for (byte[] part : parts) {
            length += part.length;
        }
        byte[] result = new byte[length];
        int offset = 0;
        for (byte[] part : parts) {
            System.arraycopy(part, 0, result, offset, part.length);
            offset += part.length;
        }
        return result;
    }

    // Whole milliseconds left until the System.nanoTime deadline, never below 0.
    public static long remainingTimeoutMillis(long deadlineNanos) {
        return Math.max(0L, (deadlineNanos - System.nanoTime()) / 1000000L);
    }

    // Lower-case hex of the bytes.
    public static String encode(byte[] bytes) {
        return HexCodec.encode(bytes);
    }

    public static void checkOriginalOffset(int offset, int length, int originalOffset) {
        if (offset < 0 || offset > length) {
            throw new IllegalStateException("OffsetMapping.transformedToOriginal returned invalid mapping: " + originalOffset
                    + " -> " + offset + " is not in range of original text [0, " + length + "]");
        }
    }

    public static void checkTransformedOffset(int offset, int length, int originalOffset) {
        if (offset < 0 || offset > length) {
            throw new IllegalStateException("OffsetMapping.originalToTransformed returned invalid mapping: " + originalOffset
                    + " -> " + offset + " is not in range of transformed text [0, " + length + "]");
        }
    }
}
