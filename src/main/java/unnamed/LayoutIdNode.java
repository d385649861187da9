package unnamed;

/** A modifier node that tags its layout with an id. */
public final class LayoutIdNode extends AbstractSubscriber {
    public String layoutId;
}
