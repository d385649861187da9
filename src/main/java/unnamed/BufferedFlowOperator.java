package unnamed;

/**
 * A flow collected through a buffer of capacity in context. capacity may be a size or -2
 * (BUFFERED, the default size) or -3 (OPTIONAL, no buffer unless one is needed).
 */
public final class BufferedFlowOperator implements FusibleDataFlow {
    public static final int BUFFERED = -2;
    public static final int OPTIONAL_CHANNEL = -3;
    public final DataFlow upstream;
    public final CoroutineContext2 context;
    public final int capacity;
    public final OverflowStrategy overflow;

    public BufferedFlowOperator(DataFlow upstream, CoroutineContext2 context, int capacity, OverflowStrategy overflow) {
        this.upstream = upstream;
        this.context = context;
        this.capacity = capacity;
        this.overflow = overflow;
    }

    /**
     * A following buffer merges into this one: a dropping strategy replaces ours with its
     * capacity; otherwise the sizes add up (OPTIONAL and BUFFERED give way to the other).
     */
    @Override
    public final DataFlow fuse(CoroutineContext2 context, int capacity, OverflowStrategy overflow) {
        CoroutineContext2 newContext = context.plus(this.context);
        int newCapacity;
        OverflowStrategy newOverflow;
        if (overflow != OverflowStrategy.SUSPEND) {
            newCapacity = capacity;
            newOverflow = overflow;
        } else {
            newOverflow = this.overflow;
            if (this.capacity == OPTIONAL_CHANNEL) {
                newCapacity = capacity;
            } else if (capacity == OPTIONAL_CHANNEL) {
                newCapacity = this.capacity;
            } else if (this.capacity == BUFFERED) {
                newCapacity = capacity;
            } else if (capacity == BUFFERED) {
                newCapacity = this.capacity;
            } else {
                newCapacity = this.capacity + capacity;
                if (newCapacity < 0) {
                    newCapacity = Integer.MAX_VALUE;
                }
            }
        }
        if (newContext.equals(this.context) && newCapacity == this.capacity && newOverflow == this.overflow) {
            return this;
        }
        return new BufferedFlowOperator(this.upstream, newContext, newCapacity, newOverflow);
    }
}
