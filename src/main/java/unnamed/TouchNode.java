package unnamed;

/** A modifier node that hands touch input to its view. */
public final class TouchNode extends AbstractSubscriber {
    public final AndroidOwnerView view;

    public TouchNode(AndroidOwnerView view) {
        this.view = view;
    }
}
