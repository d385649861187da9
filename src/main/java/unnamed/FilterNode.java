package unnamed;

/**
 * The node SourceBinding makes: it holds the binding's source, which its delegated handler node
 * reads, and forwards to that delegate.
 */
public final class FilterNode extends DelegatingModifierNode {
    public ErrorFilter source;
}
