package unnamed;

import java.util.HashMap;

/** A lookup table from keys to values. */
public final class LookupTable extends HashMap {
}
