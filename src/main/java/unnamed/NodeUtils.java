package unnamed;

/** Stack use of a GrowableArray of nodes. */
public final class NodeUtils {

    /** Removes and returns the last node, or null when the stack is null or empty. */
    public static AbstractSubscriber popLast(GrowableArray stack) {
        if (stack == null || stack.size == 0) {
            return null;
        }
        int last = --stack.size;
        AbstractSubscriber node = (AbstractSubscriber) stack.content[last];
        stack.content[last] = null;
        return node;
    }

    private NodeUtils() {
    }
}
