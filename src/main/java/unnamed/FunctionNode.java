package unnamed;

/** A modifier node holding the function its factory gave it. */
public final class FunctionNode extends AbstractSubscriber {
    public ValueFunction function;
}
