package unnamed;

/** Stack use of an ItemVector. */
public final class NodeStacks {

    /** Removes and returns the last item, or null when the stack is null or empty. */
    public static AbstractSubscriber pop(ItemVector stack) {
        if (stack == null || stack.size == 0) {
            return null;
        }
        return (AbstractSubscriber) stack.removeAt(stack.size - 1);
    }

    private NodeStacks() {
    }
}
