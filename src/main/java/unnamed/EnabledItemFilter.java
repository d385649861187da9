/*
 * Keeps ItemEntry objects whose enabled flag is true; any other input type throws
 * ClassCastException.
 */
package unnamed;

import java.util.function.Predicate;

public final class EnabledItemFilter implements Predicate {
    @Override
    public final boolean test(Object obj) {
        return ((ItemEntry) obj).enabled;
    }
}
