package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

public final class CollectionsKt {
    // The size of a collection, or 10 for any other iterable, to presize a list.
    public static int sizeOrDefault(Iterable iterable) {
        return iterable instanceof Collection ? ((Collection) iterable).size() : 10;
    }

    public static <T> List<T> listOfSingle(T element) {
        return Collections.singletonList(element);
    }

    public static <T> List<T> listOfArray(T[] elements) {
        return elements.length > 0 ? new ArrayList<>(Arrays.asList(elements)) : new ArrayList<>();
    }

    // A count of elements passed Integer.MAX_VALUE.
    public static void throwCountOverflow() {
        throw new ArithmeticException("Count overflow has happened.");
    }
}
