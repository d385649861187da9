package unnamed;

import java.util.Comparator;

/**
 * Orderings chosen by kind; kind 2 orders laid-out cues by their index.
 */
public final class LayoutFactory implements Comparator {
    public final int kind;

    public LayoutFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public final int compare(Object a, Object b) {
        return Integer.compare(((TextLayoutHolder) a).index, ((TextLayoutHolder) b).index);
    }
}
