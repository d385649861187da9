package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * A semantics node of text: its id, its key and drawing order among siblings, its properties
 * (config.props, by key) and its bounds once laid out.
 */
public final class TextNode {
    public final int id;
    public final NodeKey key;
    public final int order;
    public final Config config = new Config();
    public TextBounds bounds;

    public TextNode(int id, NodeKey key, int order) {
        this.id = id;
        this.key = key;
        this.order = order;
    }

    /** Throws IllegalStateException while the node is not laid out. */
    public final TextBounds getBounds() {
        TextBounds bounds = this.bounds;
        if (bounds == null) {
            throw new IllegalStateException("Node " + id + " is not laid out");
        }
        return bounds;
    }

    /** The node's semantics properties. */
    public static final class Config {
        public final Map props = new HashMap();
    }
}
