package unnamed;

import java.util.concurrent.atomic.AtomicReference;
import java.util.concurrent.atomic.AtomicReferenceArray;

/**
 * One segment of the lock-free task queue: a ring of [capacity] slots (a power of two) whose
 * head, tail and frozen/closed flags live in one long, [state]. A full segment is frozen and its
 * contents copied into a segment of twice the size, which next() returns.
 */
public final class QueueNode {
    public static final long STATE_OFFSET;
    // Returned by removeFirst when this segment is frozen: the queue moves on to next().
    public static final Object REMOVED_EMPTY = new Object();
    public static final int CAPACITY_BITS = 30;
    public static final int MAX_CAPACITY_MASK = (1 << CAPACITY_BITS) - 1;
    public static final int TAIL_SHIFT = CAPACITY_BITS;
    public static final long HEAD_MASK = MAX_CAPACITY_MASK;
    public static final long TAIL_MASK = ((long) MAX_CAPACITY_MASK) << TAIL_SHIFT;
    public static final long FROZEN_MASK = 1L << (2 * CAPACITY_BITS);
    public static final long CLOSED_MASK = 1L << (2 * CAPACITY_BITS + 1);
    // Below this capacity a producer that finds its slot still taken freezes at once.
    public static final int MIN_ADD_SPIN_CAPACITY = 1024;
    public static final int ADD_SUCCESS = 0;
    public static final int ADD_FROZEN = 1;
    public static final int ADD_CLOSED = 2;

    static {
        try {
            STATE_OFFSET = UnsafeHolder.UNSAFE.objectFieldOffset(QueueNode.class.getDeclaredField("state"));
        } catch (NoSuchFieldException e) {
            throw new ExceptionInInitializerError(e);
        }
    }

    public final int capacity;
    public final boolean singleConsumer;
    public final int mask;
    private volatile long state;
    private final AtomicReference<QueueNode> nextNode = new AtomicReference<>();
    private final AtomicReferenceArray<Object> slots;

    /** Stands in a copied segment for an element whose producer has not stored it yet. */
    private static final class Placeholder {
        final int index;

        Placeholder(int index) {
            this.index = index;
        }
    }

    public QueueNode(int capacity, boolean singleConsumer) {
        this.capacity = capacity;
        this.singleConsumer = singleConsumer;
        this.mask = capacity - 1;
        this.slots = new AtomicReferenceArray<>(capacity);
    }

    private boolean casState(long expected, long update) {
        return UnsafeHolder.UNSAFE.compareAndSwapLong(this, STATE_OFFSET, expected, update);
    }

    private static int head(long state) {
        return (int) (state & HEAD_MASK);
    }

    private static int tail(long state) {
        return (int) ((state & TAIL_MASK) >> TAIL_SHIFT);
    }

    private static long withHead(long state, int head) {
        return (state & ~HEAD_MASK) | head;
    }

    private static long withTail(long state, int tail) {
        return (state & ~TAIL_MASK) | (((long) tail) << TAIL_SHIFT);
    }

    /**
     * Closes this segment unless it is frozen. True when it is (now) closed, false when frozen,
     * in which case the caller moves on to next().
     */
    public final boolean isClosed() {
        while (true) {
            long current = state;
            if ((current & CLOSED_MASK) != 0) {
                return true;
            }
            if ((current & FROZEN_MASK) != 0) {
                return false;
            }
            if (casState(current, current | CLOSED_MASK)) {
                return true;
            }
        }
    }

    /** ADD_SUCCESS, ADD_FROZEN (move to next() and retry) or ADD_CLOSED. */
    public final int tryAddTask(Object element) {
        while (true) {
            long current = state;
            if ((current & (FROZEN_MASK | CLOSED_MASK)) != 0) {
                return (current & CLOSED_MASK) != 0 ? ADD_CLOSED : ADD_FROZEN;
            }
            int head = head(current);
            int tail = tail(current);
            // One slot is always kept free, so a full ring freezes and grows.
            if (((tail + 2) & mask) == (head & mask)) {
                return ADD_FROZEN;
            }
            if (!singleConsumer && slots.get(tail & mask) != null) {
                // A slow consumer has not cleared the slot yet.
                if (capacity < MIN_ADD_SPIN_CAPACITY || ((tail - head) & MAX_CAPACITY_MASK) > (capacity >> 1)) {
                    return ADD_FROZEN;
                }
                continue;
            }
            int newTail = (tail + 1) & MAX_CAPACITY_MASK;
            if (casState(current, withTail(current, newTail))) {
                slots.set(tail & mask, element);
                // The segment may have been frozen and copied meanwhile: fill the copies too.
                QueueNode node = this;
                while ((node.state & FROZEN_MASK) != 0) {
                    node = node.next().fillPlaceholder(tail, element);
                    if (node == null) {
                        break;
                    }
                }
                return ADD_SUCCESS;
            }
        }
    }

    private QueueNode fillPlaceholder(int index, Object element) {
        Object old = slots.get(index & mask);
        if (old instanceof Placeholder && ((Placeholder) old).index == index) {
            slots.set(index & mask, element);
            return this;
        }
        return null;
    }

    /** The first element, null when empty, or REMOVED_EMPTY when this segment is frozen. */
    public final Object removeFirst() {
        while (true) {
            long current = state;
            if ((current & FROZEN_MASK) != 0) {
                return REMOVED_EMPTY;
            }
            int head = head(current);
            int tail = tail(current);
            if ((tail & mask) == (head & mask)) {
                return null;
            }
            Object element = slots.get(head & mask);
            if (element == null) {
                if (singleConsumer) {
                    return null;
                }
                continue;
            }
            if (element instanceof Placeholder) {
                return null;
            }
            int newHead = (head + 1) & MAX_CAPACITY_MASK;
            if (casState(current, withHead(current, newHead))) {
                slots.set(head & mask, null);
                return element;
            }
            if (!singleConsumer) {
                continue;
            }
            // A single consumer only races with freezing: move the head in the copies too.
            QueueNode node = this;
            while ((node = node.removeSlowPath(head, newHead)) != null) {
            }
            return element;
        }
    }

    private QueueNode removeSlowPath(int oldHead, int newHead) {
        while (true) {
            long current = state;
            if ((current & FROZEN_MASK) != 0) {
                return next();
            }
            if (casState(current, withHead(current, newHead))) {
                slots.set(oldHead & mask, null);
                return null;
            }
        }
    }

    /** Freezes this segment and returns its copy, made once. */
    public final QueueNode next() {
        long frozen;
        while (true) {
            long current = state;
            if ((current & FROZEN_MASK) != 0) {
                frozen = current;
                break;
            }
            if (casState(current, current | FROZEN_MASK)) {
                frozen = current | FROZEN_MASK;
                break;
            }
        }
        while (true) {
            QueueNode next = nextNode.get();
            if (next != null) {
                return next;
            }
            nextNode.compareAndSet(null, copy(frozen));
        }
    }

    private QueueNode copy(long frozenState) {
        QueueNode next = new QueueNode(capacity * 2, singleConsumer);
        int head = head(frozenState);
        int tail = tail(frozenState);
        for (int index = head; (index & mask) != (tail & mask); index++) {
            Object value = slots.get(index & mask);
            next.slots.set(index & next.mask, value != null ? value : new Placeholder(index));
        }
        next.state = frozenState & ~FROZEN_MASK;
        return next;
    }
}
