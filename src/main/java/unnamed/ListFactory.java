package unnamed;

import java.util.Collections;
import java.util.List;

public final class ListFactory {
    // A read-only list of the one element.
    public static <T> List<T> listOf(T element) {
        return Collections.singletonList(element);
    }
}
