package unnamed;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * A channel: elements sent wait in a buffer of capacity elements for their receivers; a sender
 * that finds the buffer full waits (or, with a DROP_ policy, drops the oldest or the new element),
 * and a receiver that finds nothing waits for a sender. Waiters are served first come, first
 * served; each has a cell in a BufferedSegment, which its cancellation marks interrupted. After a
 * close the buffered elements and the waiting senders' elements are still received; after a
 * cancel they are dropped and the waiting senders fail. The state changes under this object's
 * monitor; waiters are resumed outside it.
 */
public final class ChannelBuffer {
    /** The offset of closeHandler: null, the CloseHandler, or CLOSE_HANDLER_CLOSED / _INVOKED. */
    public static final long CLOSE_HANDLER;
    /** What trySend returns when the element finds no room and no receiver. */
    public static final Symbol FAILED = new Symbol("FAILED", 4);

    static {
        try {
            CLOSE_HANDLER = UnsafeHolder.UNSAFE.objectFieldOffset(ChannelBuffer.class.getDeclaredField("closeHandler"));
        } catch (NoSuchFieldException e) {
            throw new ExceptionInInitializerError(e);
        }
    }

    public volatile Object closeHandler;
    public final int capacity;
    public final BufferOverflow onBufferOverflow;
    private final ArrayDeque<Object> buffer = new ArrayDeque<Object>();
    private final ArrayDeque<Request> receivers = new ArrayDeque<Request>();
    private final ArrayDeque<Request> senders = new ArrayDeque<Request>();
    private boolean closed;
    private Throwable closeCause;
    // The segment that holds the newest waiter's cell, and the global index of the next cell.
    private BufferedSegment tail;
    private long nextCell;

    /**
     * capacity: 0 rendezvous, -1 conflated (keeps the latest element), -2 the default buffer,
     * Integer.MAX_VALUE unlimited, else the buffer size. With a DROP_ policy a rendezvous or
     * default channel keeps one element.
     */
    public ChannelBuffer(int capacity, BufferOverflow onBufferOverflow) {
        switch (capacity) {
            case 0:
                this.capacity = onBufferOverflow == BufferOverflow.SUSPEND ? 0 : 1;
                break;
            case -1:
                if (onBufferOverflow != BufferOverflow.SUSPEND) {
                    throw new IllegalArgumentException("CONFLATED capacity cannot be used with non-default onBufferOverflow");
                }
                this.capacity = 1;
                onBufferOverflow = BufferOverflow.DROP_OLDEST;
                break;
            case -2:
                this.capacity = onBufferOverflow == BufferOverflow.SUSPEND ? ChannelDefaults.DEFAULT_BUFFER_SIZE : 1;
                break;
            default:
                if (capacity < 0) {
                    throw new IllegalArgumentException("Invalid channel capacity: " + capacity);
                }
                this.capacity = capacity;
                break;
        }
        this.onBufferOverflow = onBufferOverflow;
        this.tail = new BufferedSegment(0L, null, this, 0);
    }

    /** The result of a receive from a closed channel; cause is null after a normal close. */
    public static final class Closed {
        public final Throwable cause;

        public Closed(Throwable cause) {
            this.cause = cause;
        }

        @Override
        public final String toString() {
            return "Closed(" + this.cause + ")";
        }
    }

    // A waiting sender (with its element) or receiver, and its cell.
    private static final class Request {
        final ResumableTask cont;
        final Object element;
        final boolean catching;
        final BufferedSegment segment;
        final int position;
        final long cell;
        Symbol token;

        Request(ResumableTask cont, Object element, boolean catching, BufferedSegment segment, int position, long cell) {
            this.cont = cont;
            this.element = element;
            this.catching = catching;
            this.segment = segment;
            this.position = position;
            this.cell = cell;
        }
    }

    /** The cause the channel was closed with, or null. */
    public final synchronized Throwable closeCause() {
        return this.closeCause;
    }

    /** Sends value, waiting for room while the buffer is full: Unit, or COROUTINE_SUSPENDED. */
    public final Object tryComplete(CompletionCallback continuation, Object value) {
        Request receiver;
        Request waiter = null;
        synchronized (this) {
            if (this.closed) {
                throw sneakyThrow(sendException());
            }
            receiver = takeWaiter(this.receivers, value);
            if (receiver == null) {
                if (offerToBuffer(value)) {
                    return Unit.INSTANCE;
                }
                waiter = enqueue(this.senders, newWaiter(continuation), value, false);
            }
        }
        if (receiver != null) {
            complete(receiver);
            return Unit.INSTANCE;
        }
        // A sender's slot is given as position + SEGMENT_SIZE: BufferedSegment.resumeSlot's sender side.
        waiter.cont.invokeOnCancellation(waiter.segment, waiter.position + ChannelSymbols.SEGMENT_SIZE);
        return CoroutineMarker.COROUTINE_SUSPENDED;
    }

    /**
     * Sends value if that needs no wait: Unit when it was sent (or dropped by the overflow
     * policy), FAILED when there is no room, a Closed when the channel is closed.
     */
    public final Object completeWith(Object value) {
        Request receiver;
        synchronized (this) {
            if (this.closed) {
                return new Closed(this.closeCause);
            }
            receiver = takeWaiter(this.receivers, value);
            if (receiver == null) {
                return offerToBuffer(value) ? Unit.INSTANCE : FAILED;
            }
        }
        complete(receiver);
        return Unit.INSTANCE;
    }

    /** Receives an element, waiting for one: the element, or COROUTINE_SUSPENDED. */
    public final Object receive(CompletionCallback continuation) {
        return receiveImpl(continuation, false);
    }

    /** Like receive, but a closed channel gives a Closed instead of throwing. */
    public static Object receiveCatching(ChannelBuffer channel, CompletionCallback continuation) {
        return channel.receiveImpl(continuation, true);
    }

    private Object receiveImpl(CompletionCallback continuation, boolean catching) {
        Object element = null;
        Request sender;
        Request waiter = null;
        synchronized (this) {
            if (!this.buffer.isEmpty()) {
                element = this.buffer.poll();
                // A waiting sender's element takes the freed room.
                sender = takeWaiter(this.senders, Unit.INSTANCE);
                if (sender != null) {
                    this.buffer.add(sender.element);
                }
            } else {
                sender = takeWaiter(this.senders, Unit.INSTANCE);
                if (sender != null) {
                    element = sender.element;
                } else if (this.closed) {
                    if (catching) {
                        return new Closed(this.closeCause);
                    }
                    throw sneakyThrow(receiveException());
                } else {
                    waiter = enqueue(this.receivers, newWaiter(continuation), null, catching);
                }
            }
        }
        if (waiter != null) {
            waiter.cont.invokeOnCancellation(waiter.segment, waiter.position);
            return CoroutineMarker.COROUTINE_SUSPENDED;
        }
        if (sender != null) {
            complete(sender);
        }
        return element;
    }

    /**
     * Receives an element if one is there: the element, or null when the channel is empty or was
     * closed normally; a channel closed with a cause throws it.
     */
    public final Object poll() {
        Object element;
        Request sender;
        synchronized (this) {
            if (!this.buffer.isEmpty()) {
                element = this.buffer.poll();
                sender = takeWaiter(this.senders, Unit.INSTANCE);
                if (sender != null) {
                    this.buffer.add(sender.element);
                }
            } else {
                sender = takeWaiter(this.senders, Unit.INSTANCE);
                if (sender == null) {
                    if (this.closed && this.closeCause != null) {
                        throw sneakyThrow(this.closeCause);
                    }
                    return null;
                }
                element = sender.element;
            }
        }
        if (sender != null) {
            complete(sender);
        }
        return element;
    }

    /** Closes the channel normally (cause null) or with cause; false when it was closed before. */
    public final boolean close(Throwable cause) {
        return closeOrCancel(cause, false);
    }

    /**
     * Closes the channel with cause; cancel also drops the buffered elements and fails the waiting
     * senders. The waiting receivers get the close. True when this call closed the channel; then
     * the close handler runs.
     */
    public final boolean closeOrCancel(Throwable cause, boolean cancel) {
        ArrayList<Request> toResume = new ArrayList<Request>();
        boolean closedNow;
        synchronized (this) {
            closedNow = !this.closed;
            if (closedNow) {
                this.closed = true;
                this.closeCause = cause;
            }
            if (cancel) {
                this.buffer.clear();
                Object failure = NullChecks.createFailure(sendException());
                Request sender;
                while ((sender = takeWaiter(this.senders, failure)) != null) {
                    toResume.add(sender);
                }
            }
            // Receivers wait only while there is nothing to receive: they all get the close.
            Request receiver;
            while ((receiver = this.receivers.poll()) != null) {
                Object closedValue = receiver.catching ? new Closed(this.closeCause)
                        : NullChecks.createFailure(receiveException());
                ArrayDeque<Request> head = new ArrayDeque<Request>();
                head.add(receiver);
                receiver = takeWaiter(head, closedValue);
                if (receiver != null) {
                    toResume.add(receiver);
                }
            }
        }
        for (Request request : toResume) {
            complete(request);
        }
        if (closedNow) {
            invokeCloseHandler(cause);
        }
        return closedNow;
    }

    /** The receiver waiting in cell was cancelled: it leaves the queue. */
    public final synchronized void cancelSlot(long cell) {
        Iterator<Request> iterator = this.receivers.iterator();
        while (iterator.hasNext()) {
            if (iterator.next().cell == cell) {
                iterator.remove();
                return;
            }
        }
    }

    // Under the monitor: buffers value, or drops an element by the overflow policy; false when
    // the sender has to wait.
    private boolean offerToBuffer(Object value) {
        if (this.buffer.size() < this.capacity) {
            this.buffer.add(value);
            return true;
        }
        switch (this.onBufferOverflow) {
            case DROP_OLDEST:
                if (this.capacity > 0) {
                    this.buffer.poll();
                    this.buffer.add(value);
                }
                return true;
            case DROP_LATEST:
                return true;
            default:
                return false;
        }
    }

    // Under the monitor: the first waiter in queue that takes value (a cancelled one is skipped
    // and dropped), claimed for complete(), or null.
    private Request takeWaiter(ArrayDeque<Request> queue, Object value) {
        Request request;
        while ((request = queue.poll()) != null) {
            Symbol token = request.cont.tryResume(value, null);
            if (token != null) {
                request.token = token;
                request.segment.setElement(request.position, null);
                request.segment.setState(request.position, ChannelSymbols.DONE_RCV);
                return request;
            }
        }
        return null;
    }

    // Resumes a waiter that takeWaiter claimed.
    private static void complete(Request request) {
        request.cont.completeResume(request.token);
    }

    // Under the monitor: the waiter's cell is the next one, in a new segment when the last is full.
    private Request enqueue(ArrayDeque<Request> queue, ResumableTask cont, Object element, boolean catching) {
        long cell = this.nextCell++;
        long segmentId = cell / ChannelSymbols.SEGMENT_SIZE;
        if (this.tail.id != segmentId) {
            BufferedSegment next = new BufferedSegment(segmentId, this.tail, this, 0);
            UnsafeHolder.UNSAFE.putObjectVolatile(this.tail, LinkedNode.NEXT_OFFSET, next);
            // The channel keeps only its last segment; the waiters keep their own.
            next.unlinkPrev();
            this.tail = next;
        }
        int position = (int) (cell % ChannelSymbols.SEGMENT_SIZE);
        this.tail.setElement(position, element);
        this.tail.setState(position, cont);
        Request request = new Request(cont, element, catching, this.tail, position, cell);
        queue.add(request);
        return request;
    }

    // A waiter for the calling coroutine; a coroutine whose job is no longer active does not wait.
    private static ResumableTask newWaiter(CompletionCallback continuation) {
        Job job = (Job) continuation.getContext().get(ContextKeys.JOB);
        if (job != null && !job.isActive()) {
            throw job.cancellationException();
        }
        return new ResumableTask(JobFactory.intercepted(continuation), 1);
    }

    private Throwable sendException() {
        return this.closeCause != null ? this.closeCause : new IllegalStateException("Channel was closed");
    }

    private Throwable receiveException() {
        return this.closeCause != null ? this.closeCause : new NoSuchElementException("Channel was closed");
    }

    // Runs the registered close handler once, or marks the channel closed for a later one.
    private void invokeCloseHandler(Throwable cause) {
        while (true) {
            Object current = this.closeHandler;
            if (current == null) {
                if (UnsafeHolder.UNSAFE.compareAndSwapObject(this, CLOSE_HANDLER, null, ChannelSymbols.CLOSE_HANDLER_CLOSED)) {
                    return;
                }
            } else if (current instanceof CloseHandler) {
                if (UnsafeHolder.UNSAFE.compareAndSwapObject(this, CLOSE_HANDLER, current, ChannelSymbols.CLOSE_HANDLER_INVOKED)) {
                    ((CloseHandler) current).invoke(cause);
                    return;
                }
            } else {
                return;
            }
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    @Override
    public final synchronized String toString() {
        return "BufferedChannel@" + Integer.toHexString(System.identityHashCode(this)) + "{capacity=" + this.capacity
                + ", buffered=" + this.buffer.size() + ", closed=" + this.closed + "}";
    }
}
