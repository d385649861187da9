package unnamed;

import java.util.Arrays;
import java.util.List;

/** Fixed-size lists over arrays. */
public final class ArrayLists {

    public static List listOf(Object[] values) {
        return Arrays.asList(values);
    }

    public static List asList(Object[] values) {
        return Arrays.asList(values);
    }

    private ArrayLists() {
    }
}
