package unnamed;

import java.io.Closeable;
import java.util.ArrayList;
import java.util.Objects;

/** Argument and state checks, plus small shared constants and byte helpers. */
public abstract class Checks {

    /** The row's default arrangement: items packed from the start of the layout direction. */
    public static final Arrangement NONE = new ArrangementStrategy(2);

    /** Keys of the text toolbar items: cut, copy, paste, select all, autofill. */
    public static final Object SENTINEL_A = new Object();
    public static final Object SENTINEL_B = new Object();
    public static final Object SENTINEL_C = new Object();
    public static final Object SENTINEL_D = new Object();
    public static final Object SENTINEL_E = new Object();

    /** The context menu uses the same keys as the toolbar items. */
    public static final Object CUT_ID = SENTINEL_A;
    public static final Object COPY_ID = SENTINEL_B;
    public static final Object PASTE_ID = SENTINEL_C;
    public static final Object SELECT_ALL_ID = SENTINEL_D;

    /** The Annex B start code that replaces each length prefix. */
    public static final byte[] BIG_ENDIAN_ONE = {0, 0, 0, 1};

    /** Marks a value as an unsigned 32-bit quantity held in a long; the value is kept as it is. */
    public static long checkLong(long value) {
        return value;
    }

    /** Number of bits needed to write the value. */
    public static int bitLength(long value) {
        return 64 - Long.numberOfLeadingZeros(value);
    }

    public static void checkArgument(boolean condition) {
        if (!condition) {
            throw new IllegalArgumentException();
        }
    }

    public static void checkState(boolean condition) {
        if (!condition) {
            throw new IllegalStateException();
        }
    }

    public static void fail(String message) {
        throw new IllegalStateException(message);
    }

    /** Checks that a function about to be called with arity arguments is present. */
    public static void checkArity(int arity, Object function) {
        Objects.requireNonNull(function, "function of arity " + arity);
    }

    /** Closes the resource after cause was thrown, keeping cause as the primary exception. */
    public static void closeFinally(Closeable resource, Throwable cause) {
        if (resource == null) {
            return;
        }
        try {
            resource.close();
        } catch (Throwable closeError) {
            suppress(cause, closeError);
        }
    }

    public static void suppress(Throwable cause, Throwable other) {
        if (cause != other) {
            cause.addSuppressed(other);
        }
    }

    public static String describeThrowable(Throwable error) {
        return error.getClass().getName() + ": " + error.getMessage();
    }

    /** Reads a big-endian 32-bit value at pos. */
    public static int readIntBe(byte[] data, int pos) {
        return (data[pos] & 0xFF) << 24 | (data[pos + 1] & 0xFF) << 16 | (data[pos + 2] & 0xFF) << 8 | data[pos + 3] & 0xFF;
    }

    /**
     * Reads count parameter sets from pos, each a 2-byte big-endian length and its bytes. Reading
     * stops at a set that would run past the end of the data.
     */
    public static ArrayList readParameterSets(byte[] data, int pos, int count) {
        ArrayList sets = new ArrayList();
        for (int i = 0; i < count && pos + 2 <= data.length; i++) {
            int length = (data[pos] & 0xFF) << 8 | data[pos + 1] & 0xFF;
            pos += 2;
            if (pos + length > data.length) {
                break;
            }
            byte[] set = new byte[length];
            System.arraycopy(data, pos, set, 0, length);
            sets.add(set);
            pos += length;
        }
        return sets;
    }

    /**
     * Whether mimeType is a text (subtitle) type: such samples are kept aside, and their format
     * is not handed to the sink.
     */
    public static boolean isFallbackType(String mimeType) {
        if (mimeType == null) {
            return false;
        }
        int slash = mimeType.indexOf('/');
        String topLevel = slash == -1 ? mimeType : mimeType.substring(0, slash);
        return topLevel.equals("text")
                || mimeType.equals("application/x-subrip")
                || mimeType.equals("application/ttml+xml")
                || mimeType.equals("application/x-quicktime-tx3g")
                || mimeType.equals("application/x-mp4-vtt")
                || mimeType.equals("application/cea-608")
                || mimeType.equals("application/cea-708");
    }
}
