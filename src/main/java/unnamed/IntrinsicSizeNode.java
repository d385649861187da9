package unnamed;

/** A modifier node that sizes its layout to an intrinsic size; enforced makes it a hard limit. */
public final class IntrinsicSizeNode extends AbstractSubscriber {
    public IntrinsicMode mode;
    public boolean enforced;
}
