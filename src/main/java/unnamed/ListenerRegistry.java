/*
 * Holds a copy-on-write listener set that can be iterated while it changes, and a volatile
 * reference to the current BaseActivity2.
 */
package unnamed;

import java.util.concurrent.CopyOnWriteArraySet;

public final class ListenerRegistry {
    public final CopyOnWriteArraySet listeners = new CopyOnWriteArraySet();
    public volatile BaseActivity2 current;
}
