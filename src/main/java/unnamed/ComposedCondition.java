package unnamed;

/** Two modifier chains joined: outer first, then inner. */
public final class ComposedCondition implements Condition {
    public final Condition outer;
    public final Condition inner;

    public ComposedCondition(Condition outer, Condition inner) {
        this.outer = outer;
        this.inner = inner;
    }

    @Override
    public final boolean accepts(ItemOwner owner) {
        return this.outer.accepts(owner) && this.inner.accepts(owner);
    }

    /** Folds from the outermost element in: the outer chain first, then the inner one. */
    @Override
    public final Object evaluate(Function2 observer, Object context) {
        return this.inner.evaluate(observer, this.outer.evaluate(observer, context));
    }

    @Override
    public final boolean equals(Object other) {
        if (!(other instanceof ComposedCondition)) {
            return false;
        }
        ComposedCondition that = (ComposedCondition) other;
        return this.outer.equals(that.outer) && this.inner.equals(that.inner);
    }

    @Override
    public final int hashCode() {
        return this.inner.hashCode() * 31 + this.outer.hashCode();
    }

    @Override
    public final String toString() {
        return "[" + this.outer + ", " + this.inner + "]";
    }
}
