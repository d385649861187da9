package unnamed;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import java.util.Objects;

/**
 * The element of a pointer-input modifier: the gesture handler with the keys that restart it
 * when they change. mask tells which arguments the caller left at their default.
 */
public final class PointerInputSpec implements Condition {
    public final Object key1;
    public final Object key2;
    public final PointerInputEventHandler handler;

    public PointerInputSpec(Object key1, Object key2, PointerInputEventHandler handler, int mask) {
        this.key1 = key1;
        this.key2 = key2;
        this.handler = handler;
    }

    @Override
    public final boolean accepts(ItemOwner predicate) {
        return Boolean.TRUE.equals(predicate.invoke(this));
    }

    @Override
    public final Object evaluate(Function2 operation, Object initial) {
        return operation.invoke(initial, this);
    }

    @Override
    public final boolean equals(Object other) {
        if (!(other instanceof PointerInputSpec)) {
            return false;
        }
        PointerInputSpec that = (PointerInputSpec) other;
        return Objects.equals(this.key1, that.key1) && Objects.equals(this.key2, that.key2) && this.handler == that.handler;
    }

    @Override
    public final int hashCode() {
        return Objects.hash(this.key1, this.key2, System.identityHashCode(this.handler));
    }
}
