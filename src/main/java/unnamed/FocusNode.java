package unnamed;

/** A node of the modifier chain that can take focus. */
public final class FocusNode extends AbstractSubscriber {
}
