package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.content.res.Configuration;
import android.view.ContextThemeWrapper;

import java.util.List;
import java.util.Set;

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

    // A scope over the context, as CoroutineScope(context): a fresh job is added when it has none.
    public static ContentProvider2 wrapInCoroutineScope(CoroutineContext2 context) {
        CoroutineContext2 scoped = context.get(ContextKeys.JOB) != null ? context : context.plus(new LinkedJob(null));
        return () -> scoped;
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

    /** The head unit's back key choices, in the order of menuLabels: send back to the phone, go back on the head unit, go to its home screen. */
    public static final int[] backKeyModes = {0, 1, 2};
    public static final String[] menuLabels = {"手机返回", "车机返回", "回到桌面"};

    public static int getBackKeyMode() {
        return Prefs.getInstance().getInt(0, "BACK_KEY_MODE");
    }

    public static void setBackKeyMode(int mode) {
        Prefs.getInstance().putInt(mode, "BACK_KEY_MODE");
    }

    /**
     * The encoded IdentificationInformation message (0x1D01) for info, leaving out of the sent and
     * received message lists the ids in excluded (after a rejection named them).
     */
    public static byte[] buildProfileBytes(IdentificationInfo info, Set excluded) {
        MessageBuilder message = new MessageBuilder(new MessageType(7425, "IdentificationInformation", new int[0]), info, null, false);
        message.putString(0, info.name);
        message.putString(1, info.modelIdentifier);
        message.putString(2, info.manufacturer);
        message.putString(3, info.serialNumber);
        message.putString(4, info.firmwareVersion);
        message.putString(5, info.hardwareVersion);
        message.putBytes(6, messageIds(info.messagesSent, excluded));
        message.putBytes(7, messageIds(info.messagesReceived, excluded));
        message.putBytes(8, new byte[]{(byte) info.powerProvidingCapability});
        message.putBytes(9, new byte[]{(byte) (info.maximumCurrentDrawn >>> 8), (byte) info.maximumCurrentDrawn});
        message.putString(12, info.currentLanguage);
        for (String language : info.supportedLanguages) {
            message.putString(13, language);
        }
        return message.build().encode();
    }

    // The ids as big-endian 16-bit values, without those in excluded.
    private static byte[] messageIds(int[] ids, Set excluded) {
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        for (int id : ids) {
            if (!excluded.contains(Integer.valueOf(id))) {
                out.write(id >>> 8);
                out.write(id);
            }
        }
        return out.toByteArray();
    }

    /**
     * The rejected parameters of one type (6 messages sent, 7 messages received) in an iAP2
     * identification rejection: each payload lists the refused message ids as big-endian 16-bit
     * values. An empty payload names none (pending), an odd-length one cannot be read (error).
     */
    public static RecordSummary buildRecordSummary(int type, List parameters) {
        RecordSummary summary = new RecordSummary();
        for (Object element : parameters) {
            Iap2Parameter parameter = (Iap2Parameter) element;
            if (parameter.id != type) continue;
            byte[] payload = parameter.payload;
            if (payload.length == 0) {
                summary.pendingCount++;
            } else if (payload.length % 2 != 0) {
                summary.errorCount++;
            } else {
                for (int i = 0; i < payload.length; i += 2) {
                    summary.messageIds.add(Integer.valueOf((payload[i] & 0xFF) << 8 | (payload[i + 1] & 0xFF)));
                }
            }
        }
        return summary;
    }

    /**
     * The modifier with each lazily built element (WrappedResult) made real in this composition,
     * as Composer.materialize: one without such elements comes back as it is.
     */
    public static Condition rememberIfAbsent(BitWriter composer, Condition modifier) {
        if (modifier.accepts(element -> Boolean.valueOf(!(element instanceof WrappedResult)))) {
            return modifier;
        }
        composer.startReplaceGroup(1219399079);
        Condition result = (Condition) modifier.evaluate(new ContinuationLambda(composer, 2), CoroutineMarker.INSTANCE);
        composer.endGroup(false);
        return result;
    }
}
