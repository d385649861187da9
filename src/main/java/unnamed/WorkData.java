package unnamed;

import java.util.Collections;
import java.util.Map;

/**
 * A work's input or output: named values.
 */
public final class WorkData {
    public final Map values;

    public WorkData(Map values) {
        this.values = Collections.unmodifiableMap(values);
    }

    @Override
    public final boolean equals(Object other) {
        return other instanceof WorkData && values.equals(((WorkData) other).values);
    }

    @Override
    public final int hashCode() {
        return values.hashCode();
    }

    @Override
    public final String toString() {
        return "Data " + values;
    }
}
