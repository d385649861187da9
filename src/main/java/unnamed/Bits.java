package unnamed;

import android.media.MediaFormat;
import android.os.Handler;
import android.os.Looper;
import android.util.Half;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Executor;

/**
 * The callback of a metadata loader (onLoaded with the loaded data, or onFailed), and static
 * helpers: packed colors, stored settings, executors and value conversions.
 */
public abstract class Bits {

    /** Marks a linked node without a successor. */
    public static final Object EMPTY = new Object();

    /** The boot-launch delay choices and their labels. */
    public static final int[] delaySeconds = {0, 3, 5, 10, 15, 20, 30};
    public static final String[] delayLabels = {"立即", "3 秒后", "5 秒后", "10 秒后", "15 秒后", "20 秒后", "30 秒后"};

    /** Serialized Data may take at most this many bytes. */
    private static final int MAX_DATA_BYTES = 10 * 1024;

    public abstract void onLoaded(ComponentArgs result);

    public abstract void onFailed(Throwable error);

    // ---- settings ----

    /** Seconds after boot before the broadcast-started launch. */
    public static int broadcastDelaySeconds() {
        return Prefs.getInstance().getInt(0, "user_boot_launch_delay_sec");
    }

    /** The package whose start the boot launch follows; empty when none is set. */
    public static String followTarget() {
        return Prefs.getInstance().getString("user_boot_launch_follow_pkg", "");
    }

    // ---- packed colors: ARGB in the high 32 bits for sRGB, half floats and a space id otherwise ----

    public static long colorFromArgb(int argb) {
        return ((long) argb) << 32;
    }

    public static long fromInt(int argb) {
        return colorFromArgb(argb);
    }

    public static long colorOf(long argb) {
        return (argb & 0xFFFFFFFFL) << 32;
    }

    public static long fromArgb(long argb) {
        return colorOf(argb);
    }

    public static long fromComponents(float red, float green, float blue, float alpha, ColorSpaceDescriptor colorSpace) {
        if (colorSpace == ColorSpaceTable.srgb) {
            int argb = ((int) (clamp01(alpha) * 255.0f + 0.5f) << 24)
                    | ((int) (clamp01(red) * 255.0f + 0.5f) << 16)
                    | ((int) (clamp01(green) * 255.0f + 0.5f) << 8)
                    | (int) (clamp01(blue) * 255.0f + 0.5f);
            return colorFromArgb(argb);
        }
        long r = Half.toHalf(red) & 0xFFFFL;
        long g = Half.toHalf(green) & 0xFFFFL;
        long b = Half.toHalf(blue) & 0xFFFFL;
        long a = (long) (clamp01(alpha) * 1023.0f + 0.5f) & 0x3FFL;
        return r << 48 | g << 32 | b << 16 | a << 6 | (colorSpace.id & 0x3FL);
    }

    /** The color as an sRGB ARGB int. */
    public static int toArgb(long color) {
        return (int) (Color2.convert(color, ColorSpaceTable.srgb) >>> 32);
    }

    private static float clamp01(float value) {
        return value < 0.0f ? 0.0f : Math.min(value, 1.0f);
    }

    // ---- numbers ----

    public static float lerp(float start, float stop, float fraction) {
        return start + (stop - start) * fraction;
    }

    public static int popCount(long value) {
        return Long.bitCount(value);
    }

    /** An int size (width in the high half) as a float size with the same packing. */
    public static long toSizeBits(long intSize) {
        float width = (float) (int) (intSize >> 32);
        float height = (float) (int) intSize;
        return ((long) Float.floatToRawIntBits(width)) << 32 | (Float.floatToRawIntBits(height) & 0xFFFFFFFFL);
    }

    /** The integer under key, or null when the format has none. */
    public static Integer getIntOrNull(MediaFormat format, String key) {
        try {
            return format.containsKey(key) ? Integer.valueOf(format.getInteger(key)) : null;
        } catch (RuntimeException e) {
            return null;
        }
    }

    // ---- executors ----

    private static Executor mainThreadExecutor;

    /** Runs tasks on the main thread. */
    public static synchronized Executor mainExecutor() {
        if (mainThreadExecutor == null) {
            Handler handler = new Handler(Looper.getMainLooper());
            mainThreadExecutor = handler::post;
        }
        return mainThreadExecutor;
    }

    public static Executor executor() {
        return mainExecutor();
    }

    // ---- work data ----

    /** Checks that the data can be stored: it must serialize within the size limit. */
    public static byte[] check(Data data) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
            out.writeInt(data.values.size());
            for (Object o : data.values.entrySet()) {
                Map.Entry entry = (Map.Entry) o;
                out.writeUTF((String) entry.getKey());
                out.writeObject(entry.getValue());
            }
        } catch (IOException e) {
            throw new IllegalStateException("Error in Data#toByteArray: ", e);
        }
        if (bytes.size() > MAX_DATA_BYTES) {
            throw new IllegalStateException("Data cannot occupy more than " + MAX_DATA_BYTES + " bytes when serialized");
        }
        return bytes.toByteArray();
    }

    /** Reads data written by check; empty or unreadable bytes give empty data. */
    public static Data toData(byte[] bytes) {
        LinkedHashMap values = new LinkedHashMap();
        if (bytes != null && bytes.length > 0) {
            try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(bytes))) {
                for (int i = in.readInt(); i > 0; i--) {
                    values.put(in.readUTF(), in.readObject());
                }
            } catch (IOException | ClassNotFoundException e) {
                // Unreadable data is treated as empty.
                values.clear();
            }
        }
        return new Data(values);
    }

    // ---- iAP2 ----

    /**
     * The parameters of an iAP2 message payload, in order. Each is a big-endian u16 length (its
     * 4-byte header included), a big-endian u16 id and the parameter's data.
     */
    public static NmeaSentenceBuilder parse(byte[] payload) {
        NmeaSentenceBuilder message = new NmeaSentenceBuilder();
        int offset = 0;
        while (offset < payload.length) {
            if (payload.length - offset < 4) {
                throw new IllegalArgumentException("iAP2 parameter header cut short at " + offset);
            }
            int length = (payload[offset] & 0xFF) << 8 | (payload[offset + 1] & 0xFF);
            int id = (payload[offset + 2] & 0xFF) << 8 | (payload[offset + 3] & 0xFF);
            if (length < 4 || offset + length > payload.length) {
                throw new IllegalArgumentException("iAP2 parameter " + id + " has bad length " + length);
            }
            message.parameters.add(new Iap2Parameter(java.util.Arrays.copyOfRange(payload, offset + 4, offset + length), id));
            offset += length;
        }
        return message;
    }

    // ---- battery ----

    /** The battery reading of the context, as the reader gives it. */
    public static Object runWith(android.content.Context context, ValueProvider3 reader) {
        return reader.provide();
    }
}
