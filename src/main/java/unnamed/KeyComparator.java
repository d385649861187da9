package unnamed;

import java.util.Comparator;

/** Orders text nodes by their keys (layout position). */
public final class KeyComparator implements Comparator {
    @Override
    public final int compare(Object first, Object second) {
        return NodeKey.COMPARATOR.compare(((TextNode) first).key, ((TextNode) second).key);
    }
}
