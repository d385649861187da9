package unnamed;

/** A modifier node linked to a shared holder. */
public final class HolderNode extends AbstractSubscriber {
    public SharedHolder holder;
}
