package unnamed;

/**
 * Describes a modifier node: it creates the node once and updates an existing node when the
 * description changes. Equal descriptions leave the node as it is.
 */
public abstract class Factory {

    public abstract AbstractSubscriber createNode();

    public abstract void updateNode(AbstractSubscriber node);
}
