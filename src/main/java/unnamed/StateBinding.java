/*
 * An abstract element that builds a new node or refreshes an existing one.
 */
package unnamed;

public abstract class StateBinding implements VisitableExpression {

    public abstract AbstractSubscriber createNode();

    public abstract void updateNode(AbstractSubscriber node);

}
