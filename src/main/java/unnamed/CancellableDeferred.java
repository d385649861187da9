/*
 * Wraps a ChannelBuffer in a coroutine job so that one object both runs as a job and acts as a
 * channel, with every send, receive, poll and iteration passed straight to the shared buffer. The
 * job's end is tied to the buffer: success closes it with no cause, and failure or cancellation
 * closes or cancels it with the exception. Cancelling cancels the buffer first and then the job.
 * registerHandler installs at most one close handler by compare-and-swap on the buffer's
 * close-handler slot, and runs it at once if the buffer has already closed.
 */
package unnamed;

import java.util.concurrent.CancellationException;

import sun.misc.Unsafe;

public final class CancellableDeferred extends AbstractCoroutineJob
        implements ChannelSender, ChannelReceiver {

    public final ChannelBuffer state;

    public CancellableDeferred(CoroutineContext2 parentContext, ChannelBuffer channelState) {
        super(parentContext, true);
        this.state = channelState;
    }

    @Override
    public final Object tryComplete(CompletionCallback callback, Object value) {
        return state.tryComplete(callback, value);
    }

    @Override
    public final Object completeWith(Object result) {
        return state.completeWith(result);
    }

    @Override
    public final void cancel(CancellationException cause) {
        // Repeat calls after cancellation do nothing; a null cause is replaced by a
        // JobCancelledException whose message comes from describeCancellation.
        if (isCancelled()) return;
        if (cause == null) {
            cause = new JobCancelledException(describeCancellation(), null, this);
        }
        cancelAll(cause);
    }

    @Override
    public final void onException(Throwable exception, boolean isCancellation) {
        // Only when closeOrCancel returns false and the failure is not a cancellation is the
        // exception sent to the context's exception handler; cancellations are never reported
        // there.
        if (!state.closeOrCancel(exception, false)) {
            if (!isCancellation) {
                ActivityUtils.handleException(context, exception);
            }
        }
    }

    @Override
    public final void onSuccess(Object result) {
        state.close(null);
    }

    @Override
    public final BufferIterator iterator() {
        // Each call gives a fresh iterator over the same shared buffer, so iterators consume from
        // one stream of elements.
        return new BufferIterator(state);
    }

    @Override
    public final Object poll() {
        return state.poll();
    }

    public final void registerHandler(CloseHandler handler) {
        ChannelBuffer stateImpl = state;
        long offset = ChannelBuffer.CLOSE_HANDLER;
        Unsafe unsafe;
        // Tries to move the slot from null to this handler, retrying while the slot still reads
        // null; success means the handler will be run later by the buffer.
        do {
            unsafe = UnsafeHolder.UNSAFE;
            if (unsafe.compareAndSwapObject(stateImpl, ChannelBuffer.CLOSE_HANDLER, null, handler)) {
                return;
            }
        } while (unsafe.getObjectVolatile(stateImpl, offset) == null);
        Object current;
        while (true) {
            current = UnsafeHolder.UNSAFE.getObjectVolatile(stateImpl, offset);
            Symbol closed = ChannelSymbols.CLOSE_HANDLER_CLOSED;
            // A slot that holds anything other than the closed marker is an existing handler or
            // the invoked marker, and is reported below rather than replaced.
            if (current != closed) {
                break;
            }
            Symbol invoked = ChannelSymbols.CLOSE_HANDLER_INVOKED;
            Unsafe casUnsafe;
            do {
                casUnsafe = UnsafeHolder.UNSAFE;
                // Swapping closed to invoked before calling the handler means the handler runs
                // once, on this thread, with the buffer's close cause.
                if (casUnsafe.compareAndSwapObject(stateImpl, ChannelBuffer.CLOSE_HANDLER, closed, invoked)) {
                    handler.invoke(stateImpl.closeCause());
                    return;
                }
            } while (casUnsafe.getObjectVolatile(stateImpl, offset) == closed);
        }
        // The invoked marker means an earlier handler already ran; any other value is the handler
        // still registered, and it is logged with the message.
        if (current == ChannelSymbols.CLOSE_HANDLER_INVOKED) {
            Logger3.error("Another handler was already registered and successfully invoked");
            return;
        }
        Logger3.errorWith(current, "Another handler is already registered: ");
    }

    @Override
    public final Object receive(CompletionCallback callback) {
        return state.receive(callback);
    }

    @Override
    public final Object receiveOrNull(CompletionCallback callback) {
        return ChannelBuffer.receiveCatching(state, callback);
    }

    public final void cancelAll(CancellationException cause) {
        // The buffer is cancelled with the flag set to true before the job itself is cancelled
        // with the same cause.
        state.closeOrCancel(cause, true);
        cancelJob(cause);
    }
}
