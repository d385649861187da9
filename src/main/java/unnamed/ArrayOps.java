package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Array helpers.
 */
public final class ArrayOps {
    private ArrayOps() {
    }

    /** Copies src[start, end) into dest from destOffset. */
    public static void copyInto(int destOffset, int start, int end, byte[] src, byte[] dest) {
        System.arraycopy(src, start, dest, destOffset, end - start);
    }

    /** Fills dest[destOffset, destEnd) from src starting at start. */
    public static void copyIntoAt(int destOffset, int start, int destEnd, byte[] src, byte[] dest) {
        System.arraycopy(src, start, dest, destOffset, destEnd - destOffset);
    }

    public static byte[] copyOfRange(byte[] array, int from, int to) {
        if (to > array.length) {
            throw new IndexOutOfBoundsException("toIndex (" + to + ") is greater than size (" + array.length + ").");
        }
        return java.util.Arrays.copyOfRange(array, from, to);
    }

    public static byte[] plus(byte[] first, byte[] second) {
        byte[] joined = java.util.Arrays.copyOf(first, first.length + second.length);
        System.arraycopy(second, 0, joined, first.length, second.length);
        return joined;
    }

    public static List filterNotNull(Object[] array) {
        ArrayList list = new ArrayList();
        for (Object element : array) {
            if (element != null) {
                list.add(element);
            }
        }
        return list;
    }

    /** Each byte through transform, joined with separator. */
    public static String joinToString(byte[] array, String separator, Function1 transform) {
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < array.length; i++) {
            if (i > 0) {
                text.append(separator);
            }
            text.append(transform.invoke(array[i]));
        }
        return text.toString();
    }
}
