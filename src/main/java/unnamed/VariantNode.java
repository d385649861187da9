package unnamed;

/** A modifier node holding the variant callback its factory gave it. */
public final class VariantNode extends AbstractSubscriber {
    public Callback2 variant;
}
