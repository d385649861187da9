package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Array helpers. */
public final class ArraysKt {
    private ArraysKt() {
    }

    public static byte[] copyOfRange(byte[] array, int from, int to) {
        if (to > array.length) {
            throw new IndexOutOfBoundsException("toIndex (" + to + ") is greater than size (" + array.length + ").");
        }
        return Arrays.copyOfRange(array, from, to);
    }

    public static void fill(long[] array, long value) {
        Arrays.fill(array, value);
    }

    /** Sets [from, to) of array to value. */
    public static void fillRange(int from, int to, Object value, Object[] array) {
        Arrays.fill(array, from, to, value);
    }

    /** The element at index, or null outside the array. */
    public static Object getOrNull(int index, Object[] array) {
        return index >= 0 && index < array.length ? array[index] : null;
    }

    public static int lastIndex(long[] array) {
        return array.length - 1;
    }

    /** The first n bytes as a list (all of them when there are fewer). */
    public static List take(byte[] array, int n) {
        if (n < 0) {
            throw new IllegalArgumentException("Requested element count " + n + " is less than zero.");
        }
        int count = Math.min(n, array.length);
        ArrayList result = new ArrayList(count);
        for (int i = 0; i < count; i++) {
            result.add(Byte.valueOf(array[i]));
        }
        return result;
    }
}
