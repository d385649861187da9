package unnamed;

import java.util.Arrays;
import java.util.List;

/** Array to list conversion. */
public final class ArrayConversions {

    public static List asList(Object[] values) {
        return Arrays.asList(values);
    }

    private ArrayConversions() {
    }
}
