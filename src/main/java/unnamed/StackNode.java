package unnamed;

/** A node of an immutable linked stack: the value on top and the rest (next, null at the bottom). */
public final class StackNode {
    public final Object next;
    public final int kind;
    public final Object value;

    public StackNode(Object next, int kind, Object value) {
        this.next = next;
        this.kind = kind;
        this.value = value;
    }
}
