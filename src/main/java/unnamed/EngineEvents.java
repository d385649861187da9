package unnamed;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.util.HashMap;
import java.util.List;

/**
 * The engines' shared state in one process: the ModeProvider call, the "is this engine the selected
 * one" gate, the callback that refreshes the launcher's switch buttons when an engine stops, and the
 * TLV8 coding of the pairing messages.
 */
public final class EngineEvents {
    private static final Uri MODE_URI = Uri.parse("content://com.ralbetia.app.mode");

    // The callback runs once when an engine stops while active is set; active is reset first.
    public static volatile Callback3 callback;
    public static volatile boolean active;
    public static volatile boolean hideModeSwitch;
    public static volatile boolean appleStopRequested;
    // Read by a stop when no CarPlay session ran: with no connection to close, that stop is clean.
    public static volatile boolean lastShutdownClean = true;
    public static volatile Object listener;
    // The engine that entered in this process; null until one does.
    public static volatile String currentMode;

    private EngineEvents() {
    }

    /** Calls ModeProvider ("select", "read", "stopped", "clear"); null when the call fails. */
    public static Bundle callModeProvider(Context context, String method, String arg, Bundle extras) {
        try {
            return context.getContentResolver().call(MODE_URI, method, arg, extras);
        } catch (RuntimeException e) {
            Log.w("RalbeTia", "mode provider " + method + " failed", e);
            return null;
        }
    }

    /**
     * Whether engine is the one selected: the one that entered in this process, or else the mode
     * that ModeProvider holds.
     */
    public static boolean isSupported(Context context, String engine) {
        String mode = currentMode;
        if (mode == null) {
            Bundle state = callModeProvider(context, "read", null, null);
            mode = state == null ? null : state.getString("mode");
        }
        return engine.equals(mode);
    }

    /** The rectangle whose top-left is the packed offset and whose size is the packed size. */
    public static TextBounds boundsOf(long offset, long size) {
        float left = Float.intBitsToFloat((int) (offset >> 32));
        float top = Float.intBitsToFloat((int) offset);
        return new TextBounds(left, top, left + Float.intBitsToFloat((int) (size >> 32)),
                top + Float.intBitsToFloat((int) size));
    }

    /** TLV8: each item as type, length, value; values over 255 bytes go in 255-byte fragments. */
    public static byte[] encode(List items) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (Object element : items) {
            Tlv8Item item = (Tlv8Item) element;
            byte[] value = item.value;
            int offset = 0;
            do {
                int length = Math.min(255, value.length - offset);
                out.write(item.type);
                out.write(length);
                out.write(value, offset, length);
                offset += length;
            } while (offset < value.length);
        }
        return out.toByteArray();
    }

    /** Reads TLV8 items by type; consecutive fragments of one type are joined. */
    public static HashMap decode(byte[] data) {
        HashMap items = new HashMap();
        int index = 0;
        int lastType = -1;
        while (index + 2 <= data.length) {
            int type = data[index] & 0xFF;
            int length = data[index + 1] & 0xFF;
            index += 2;
            if (index + length > data.length) {
                throw new IllegalArgumentException("TLV8 item runs past the end");
            }
            byte[] value = new byte[length];
            System.arraycopy(data, index, value, 0, length);
            index += length;
            byte[] previous = (byte[]) items.get(type);
            if (type == lastType && previous != null) {
                byte[] joined = new byte[previous.length + length];
                System.arraycopy(previous, 0, joined, 0, previous.length);
                System.arraycopy(value, 0, joined, previous.length, length);
                value = joined;
            }
            items.put(type, value);
            lastType = type;
        }
        return items;
    }
}
