package unnamed;

/** Errors of operations a node does not support. */
public final class NodeErrors {

    public static void unsupported() {
        throw new UnsupportedOperationException("Operation is not supported");
    }

    private NodeErrors() {
    }
}
