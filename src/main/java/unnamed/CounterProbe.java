package unnamed;

import java.util.Map;

/**
 * A named set of counters sampled for diagnostics: where to read them, the previous sample to
 * compare with, and the class of the failure that made the source unavailable (sticky).
 */
public final class CounterProbe {
    public final String name;
    public final Source source;
    public Map previous;
    public String failureClass;

    public CounterProbe(String name, Source source) {
        this.name = name;
        this.source = source;
    }

    /** Reads the current counters, by name. */
    public interface Source {
        Object read() throws Exception;
    }
}
