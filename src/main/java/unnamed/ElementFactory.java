/*
 * Creates FunctionNode instances bound to one ValueFunction and can rebind an existing node to it.
 * Equality compares the source by identity, so two factories match only when they hold the very
 * same function object.
 */
package unnamed;

final class ElementFactory extends Factory {
    public final ValueFunction source;

    public ElementFactory(ValueFunction source) {
        this.source = source;
    }

    @Override
    public final AbstractSubscriber createNode() {
        FunctionNode node = new FunctionNode();
        node.function = source;
        return node;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ElementFactory)) {
            return false;
        }

        // Reference comparison, not equals; hashCode still uses source.hashCode, which agrees with
        // this because one object always has one hash.
        return this.source == ((ElementFactory) o).source;
    }

    @Override
    public final int hashCode() {
        return this.source.hashCode();
    }

    @Override
    public final void updateNode(AbstractSubscriber element) {
        ((FunctionNode) element).function = this.source;
    }

}
