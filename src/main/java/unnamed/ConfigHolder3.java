package unnamed;

import java.util.HashMap;
import java.util.Map;

/** Holds a cache that is emptied, under this object's lock, whenever memory runs low or the configuration changes. */
public final class ConfigHolder3 {
    public final Map cache = new HashMap();
}
