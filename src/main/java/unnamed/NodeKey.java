package unnamed;

import java.util.Comparator;

/** Position of a node in layout order; COMPARATOR sorts top to bottom, then left to right. */
public final class NodeKey {
    public static final Comparator COMPARATOR = (first, second) -> {
        NodeKey a = (NodeKey) first;
        NodeKey b = (NodeKey) second;
        int byTop = Float.compare(a.top, b.top);
        return byTop != 0 ? byTop : Float.compare(a.left, b.left);
    };

    public final float top;
    public final float left;

    public NodeKey(float top, float left) {
        this.top = top;
        this.left = left;
    }
}
