package unnamed;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * The open sessions, and whether new sessions may start.
 */
public final class SessionRegistry {
    public static final Set sessions = Collections.newSetFromMap(new WeakHashMap());
    public static volatile boolean enabled = true;

    private SessionRegistry() {
    }
}
