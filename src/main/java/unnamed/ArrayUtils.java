package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.Set;

/**
 * Array helpers of the Kotlin standard library. The copy helpers take (destination offset, start,
 * end) before the arrays; the *Default forms copy src[0, end) to the start of dst.
 */
public final class ArrayUtils {
    public static int indexOf(Object[] array, Object element) {
        for (int index = 0; index < array.length; index++) {
            if (ObjectUtils.areEqual(array[index], element)) {
                return index;
            }
        }
        return -1;
    }

    public static ArrayList listOfNotNull(Object[] elements) {
        ArrayList result = new ArrayList();
        for (Object element : elements) {
            if (element != null) {
                result.add(element);
            }
        }
        return result;
    }

    public static List listOf(Object[] elements) {
        return elements.length > 0 ? Arrays.asList(elements) : new ArrayList();
    }

    public static ArrayList toArrayList(Object[] elements) {
        return new ArrayList(Arrays.asList(elements));
    }

    public static Set toSet(Object[] elements) {
        return new LinkedHashSet(Arrays.asList(elements));
    }

    public static void copyInts(int destinationOffset, int startIndex, int endIndex, int[] src, int[] dst) {
        System.arraycopy(src, startIndex, dst, destinationOffset, endIndex - startIndex);
    }

    public static void copyObjects(int destinationOffset, int startIndex, int endIndex, Object[] src, Object[] dst) {
        System.arraycopy(src, startIndex, dst, destinationOffset, endIndex - startIndex);
    }

    public static void copyIntsDefault(int destinationOffset, int endIndex, int mask, int[] src, int[] dst) {
        System.arraycopy(src, 0, dst, destinationOffset, endIndex);
    }

    public static void copyObjectsDefault(int destinationOffset, int endIndex, int mask, Object[] src, Object[] dst) {
        System.arraycopy(src, 0, dst, destinationOffset, endIndex);
    }

    /**
     * Copies src from startIndex to its end into dst at destinationOffset. mask only tells which
     * arguments the caller left out (the end always is).
     */
    public static void copyInto(int destinationOffset, int startIndex, int mask, byte[] src, byte[] dst) {
        System.arraycopy(src, startIndex, dst, destinationOffset, src.length - startIndex);
    }

    public static Object[] copyOfRange(Object[] array, int fromIndex, int toIndex) {
        checkRange(fromIndex, toIndex, array.length);
        return Arrays.copyOfRange(array, fromIndex, toIndex);
    }

    public static byte[] copyOfRange(byte[] array, int fromIndex, int toIndex) {
        checkRange(fromIndex, toIndex, array.length);
        return Arrays.copyOfRange(array, fromIndex, toIndex);
    }

    public static byte[] copyRange(byte[] array, int fromIndex, int toIndex) {
        return copyOfRange(array, fromIndex, toIndex);
    }

    private static void checkRange(int fromIndex, int toIndex, int size) {
        if (toIndex > size) {
            throw new IndexOutOfBoundsException("toIndex (" + toIndex + ") is greater than size (" + size + ").");
        }
    }

    public static boolean contentDeepEquals(Object[] first, Object[] second) {
        return Arrays.deepEquals(first, second);
    }

    public static byte last(byte[] array) {
        if (array.length == 0) {
            throw new NoSuchElementException("Array is empty.");
        }
        return array[array.length - 1];
    }

    // ", "-joined elements, each through transform.
    public static String joinToString(Object[] elements, Object transform, int mask) {
        return CollectionUtils.joinToString(Arrays.asList(elements), ", ", "", "", transform, mask);
    }
}
