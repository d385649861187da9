package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.Set;

/**
 * Collection helpers of the Kotlin standard library, as the code calls them. Transforms may be
 * a Function1 or a OneArgFunction.
 */
public final class CollectionUtils {
    public static Object applyTransform(Object transform, Object element) {
        if (transform instanceof Function1) {
            return ((Function1) transform).invoke(element);
        }
        return ((OneArgFunction) transform).a(element);
    }

    /**
     * Joins the elements, each through transform when given. A null separator is ", ", a null
     * prefix or postfix is empty. mask only tells which arguments the caller left out.
     */
    public static String joinToString(Iterable elements, String separator, CharSequence prefix, CharSequence postfix,
            Object transform, int mask) {
        StringBuilder sb = new StringBuilder();
        sb.append(prefix == null ? "" : prefix);
        int count = 0;
        for (Object element : elements) {
            if (count++ > 0) {
                sb.append(separator == null ? ", " : separator);
            }
            Object shown = transform == null ? element : applyTransform(transform, element);
            sb.append(shown instanceof CharSequence ? (CharSequence) shown : String.valueOf(shown));
        }
        sb.append(postfix == null ? "" : postfix);
        return sb.toString();
    }

    public static List take(Iterable elements, int n) {
        if (n < 0) {
            throw new IllegalArgumentException("Requested element count " + n + " is less than zero.");
        }
        ArrayList result = new ArrayList();
        for (Object element : elements) {
            if (result.size() == n) {
                break;
            }
            result.add(element);
        }
        return result;
    }

    public static List drop(int n, List elements) {
        if (n < 0) {
            throw new IllegalArgumentException("Requested element count " + n + " is less than zero.");
        }
        return n >= elements.size() ? new ArrayList() : new ArrayList(elements.subList(n, elements.size()));
    }

    public static Object firstOrNull(List elements) {
        return elements.isEmpty() ? null : elements.get(0);
    }

    public static Object first(Iterable elements) {
        Iterator iterator = elements.iterator();
        if (!iterator.hasNext()) {
            throw new NoSuchElementException("Collection is empty.");
        }
        return iterator.next();
    }

    public static Object last(List elements) {
        if (elements.isEmpty()) {
            throw new NoSuchElementException("List is empty.");
        }
        return elements.get(elements.size() - 1);
    }

    public static Object getOrNull(int index, List elements) {
        return index >= 0 && index < elements.size() ? elements.get(index) : null;
    }

    public static List plus(Collection first, Iterable second) {
        ArrayList result = new ArrayList(first);
        for (Object element : second) {
            result.add(element);
        }
        return result;
    }

    /** A new list of first's elements followed by element. */
    public static List plus(Collection first, Object element) {
        ArrayList result = new ArrayList(first.size() + 1);
        result.addAll(first);
        result.add(element);
        return result;
    }

    public static List toList(Iterable elements) {
        ArrayList result = new ArrayList();
        for (Object element : elements) {
            result.add(element);
        }
        return result;
    }

    public static Set toSet(Iterable elements) {
        LinkedHashSet result = new LinkedHashSet();
        for (Object element : elements) {
            result.add(element);
        }
        return result;
    }

    // Sorted in natural order.
    public static List sorted(Iterable elements) {
        List result = toList(elements);
        java.util.Collections.sort(result);
        return result;
    }

    public static Collection toCollection(Iterable elements, Collection destination) {
        for (Object element : elements) {
            destination.add(element);
        }
        return destination;
    }

    // Pairs of elements at the same index, as long as the shorter list.
    public static List zip(List first, List second) {
        int size = Math.min(first.size(), second.size());
        ArrayList result = new ArrayList(size);
        for (int index = 0; index < size; index++) {
            result.add(new EdgeDistance(first.get(index), second.get(index)));
        }
        return result;
    }

    // The mean of the numbers; NaN for none.
    public static double average(Iterable numbers) {
        double sum = 0.0;
        int count = 0;
        for (Object number : numbers) {
            sum += ((Number) number).doubleValue();
            count++;
        }
        return count == 0 ? Double.NaN : sum / count;
    }

    public static boolean contains(Iterable elements, Object element) {
        if (elements instanceof Collection) {
            return ((Collection) elements).contains(element);
        }
        for (Object candidate : elements) {
            if (ObjectUtils.areEqual(candidate, element)) {
                return true;
            }
        }
        return false;
    }

    // The index in the backing list of element index of a reversed view.
    public static int reversedElementIndex(int index, List reversed) {
        int lastIndex = reversed.size() - 1;
        if (index < 0 || index > lastIndex) {
            throw new IndexOutOfBoundsException("Element index " + index + " must be in range [0.." + lastIndex + "].");
        }
        return lastIndex - index;
    }

    public static int sourceIndex(int index, List reversed) {
        return reversedElementIndex(index, reversed);
    }

    // The insert position in the backing list of position index of a reversed view.
    public static int reversedInsertIndex(int index, List reversed) {
        int size = reversed.size();
        if (index < 0 || index > size) {
            throw new IndexOutOfBoundsException("Position index " + index + " must be in range [0.." + size + "].");
        }
        return size - index;
    }
}
