package unnamed;

/** A modifier node that hands touch input to its view. */
public final class TouchNode extends AbstractSubscriber {
    public final TouchView view;

    public TouchNode(TouchView view) {
        this.view = view;
    }
}
