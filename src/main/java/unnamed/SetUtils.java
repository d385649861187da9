package unnamed;

import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

/** Read-only sets that keep the order of their elements. */
public final class SetUtils {
    private SetUtils() {
    }

    public static Set setOf(Object[] items) {
        return items.length == 0 ? Collections.emptySet() : Collections.unmodifiableSet(new LinkedHashSet(Arrays.asList(items)));
    }
}
