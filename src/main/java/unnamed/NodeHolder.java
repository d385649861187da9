package unnamed;

/** An entry of the node tree, holding the semantics node found for an id. */
public final class NodeHolder {
    public final TextNode node;

    public NodeHolder(TextNode node) {
        this.node = node;
    }
}
