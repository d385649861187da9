package unnamed;

/**
 * Describes a modifier node: it creates the node once and updates an existing node when the
 * description changes. Equal descriptions leave the node as it is. It is an element of a modifier
 * chain.
 */
public abstract class Factory implements VisitableExpression {

    public abstract AbstractSubscriber createNode();

    public abstract void updateNode(AbstractSubscriber node);
}
