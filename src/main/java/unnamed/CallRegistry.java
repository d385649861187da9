package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

/** The known CarPlay calls by id and the current one; callers guard it with its own monitor. */
public final class CallRegistry {
    public final Map entries = new LinkedHashMap();
    public CarPlayCallCard current;
}
