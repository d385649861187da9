package unnamed;

/** The last node of a layout node's modifier chain; it points back to the node's inner coordinator. */
public final class TailChainNode extends AbstractSubscriber {
}
