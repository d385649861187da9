package unnamed;

/**
 * Iterates over the elements a channel receives (a channel's iterator): hasNext receives the next
 * element, waiting for one, and answers false once the channel is closed normally (a close cause
 * is thrown instead); next hands over the element that hasNext received.
 */
public final class BufferIterator {
    // What received holds while no element is waiting for next().
    private static final Object NONE = new Object();

    public final ChannelBuffer channel;
    private Object received = NONE;

    public BufferIterator(ChannelBuffer channel) {
        this.channel = channel;
    }

    /** Boolean.TRUE or FALSE, or COROUTINE_SUSPENDED; then continuation resumes with the answer. */
    public final Object hasNext(final CompletionCallback continuation) {
        if (this.received != NONE) {
            return answer(this.received);
        }
        Object result = ChannelBuffer.receiveCatching(this.channel, new CompletionCallback() {
            @Override
            public CoroutineContext2 getContext() {
                return continuation.getContext();
            }

            @Override
            public void resumeWith(Object value) {
                if (value instanceof Failure) {
                    continuation.resumeWith(value);
                    return;
                }
                BufferIterator.this.received = value;
                Object hasNext;
                try {
                    hasNext = answer(value);
                } catch (Throwable cause) {
                    hasNext = NullChecks.createFailure(cause);
                }
                continuation.resumeWith(hasNext);
            }
        });
        if (result == CoroutineMarker.COROUTINE_SUSPENDED) {
            return result;
        }
        this.received = result;
        return answer(result);
    }

    /** The element hasNext received; each element is handed over once. */
    public final Object next() {
        Object element = this.received;
        if (element == NONE || element instanceof ChannelBuffer.Closed) {
            throw new IllegalStateException("'hasNext' should be called prior to 'next' invocation");
        }
        this.received = NONE;
        return element;
    }

    // False after a normal close; a close with a cause throws it.
    private static Boolean answer(Object value) {
        if (value instanceof ChannelBuffer.Closed) {
            Throwable cause = ((ChannelBuffer.Closed) value).cause;
            if (cause != null) {
                NullChecks.throwOnFailure(NullChecks.createFailure(cause));
            }
            return Boolean.FALSE;
        }
        return Boolean.TRUE;
    }
}
