package unnamed;

import java.util.ArrayList;

/**
 * A job's state while it is not complete: whether it was started, whether its body finished
 * (completing: it only waits for its children now), the cause it is cancelling with and the later
 * exceptions, and its list of handlers and children. Read and written under the job's monitor.
 */
public final class xx1 {
    public final NodeList list = new NodeList();
    public boolean active;
    public boolean completing;
    public Throwable rootCause;
    public final ArrayList<Throwable> exceptions = new ArrayList<Throwable>();

    public xx1(boolean active) {
        this.active = active;
    }

    /** A further exception of a cancelling job; the first one is rootCause. */
    public final void addException(Throwable exception) {
        if (exception != this.rootCause && !this.exceptions.contains(exception)) {
            this.exceptions.add(exception);
        }
    }

    /** The handlers and children of a job, in the order they were added. */
    public static final class NodeList {
        public final ArrayList<ContinuationBase> nodes = new ArrayList<ContinuationBase>();
        // Kinds (bits) no longer accepted, as closed by a ListMarker.
        public int closed;

        /**
         * Adds a handler of the given kind (2 for a child, 1 otherwise), or with a ListMarker
         * closes the list to the marker's kinds. False when the list is closed to the kind.
         */
        public final synchronized boolean append(Object node, int kind) {
            if (node instanceof ListMarker) {
                this.closed |= ((ListMarker) node).bits;
                return true;
            }
            if ((this.closed & kind) != 0) {
                return false;
            }
            this.nodes.add((ContinuationBase) node);
            return true;
        }

        public final synchronized ArrayList<ContinuationBase> snapshot() {
            return new ArrayList<ContinuationBase>(this.nodes);
        }

        /** The first child entry after after (from the start when after is null), or null. */
        public final synchronized Handle childAfter(Handle after) {
            int start = after == null ? 0 : this.nodes.indexOf(after) + 1;
            for (int i = start; i < this.nodes.size(); i++) {
                ContinuationBase node = this.nodes.get(i);
                if (node instanceof Handle && !node.disposed) {
                    return (Handle) node;
                }
            }
            return null;
        }
    }
}
