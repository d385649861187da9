package unnamed;

import java.io.Serializable;

/**
 * A context of more than one element: left plus element, element being the outermost.
 */
public final class ContextChain implements CoroutineContext2, Serializable {
    public final ContextElement element;
    public final CoroutineContext2 left;

    public ContextChain(ContextElement element, CoroutineContext2 left) {
        this.element = element;
        this.left = left;
    }

    @Override
    public final ContextElement get(ConfigOwner key) {
        ContextChain current = this;
        while (true) {
            ContextElement found = current.element.get(key);
            if (found != null) {
                return found;
            }
            CoroutineContext2 next = current.left;
            if (!(next instanceof ContextChain)) {
                return next.get(key);
            }
            current = (ContextChain) next;
        }
    }

    @Override
    public final Object fold(Function2 operation, Object initial) {
        return operation.invoke(left.fold(operation, initial), element);
    }

    @Override
    public final CoroutineContext2 minusKey(ConfigOwner key) {
        if (element.get(key) != null) {
            return left;
        }
        CoroutineContext2 newLeft = left.minusKey(key);
        if (newLeft == left) {
            return this;
        }
        return newLeft == EmptyCoroutineContext.INSTANCE ? element : new ContextChain(element, newLeft);
    }

    private int size() {
        int size = 2;
        CoroutineContext2 current = left;
        while (current instanceof ContextChain) {
            current = ((ContextChain) current).left;
            size++;
        }
        return size;
    }

    private boolean containsAll(ContextChain other) {
        ContextChain current = other;
        while (true) {
            ContextElement e = current.element;
            if (!ObjectEquality.areEqual(get(e.getKey()), e)) {
                return false;
            }
            CoroutineContext2 next = current.left;
            if (!(next instanceof ContextChain)) {
                ContextElement last = (ContextElement) next;
                return ObjectEquality.areEqual(get(last.getKey()), last);
            }
            current = (ContextChain) next;
        }
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        return other instanceof ContextChain && ((ContextChain) other).size() == size()
                && ((ContextChain) other).containsAll(this);
    }

    @Override
    public final int hashCode() {
        return left.hashCode() + element.hashCode();
    }

    @Override
    public final String toString() {
        return "[" + fold(new DispatchFunction2(3), "") + "]";
    }
}
