/*
 * Task queue that keeps its current QueueNode in a volatile field accessed through Unsafe. Each
 * operation works on the current node and, when the node signals it can't serve the call, swaps
 * the field to cur.next() with compare-and-swap and retries. addTask returns false once the node
 * reports closed, and close keeps advancing until the current node is closed. size reads the
 * current node's packed state word.
 */
package unnamed;

import sun.misc.Unsafe;

public class LockFreeTaskQueue {
    public static final long CUR_OFFSET;
    private volatile Object _cur$volatile = new QueueNode(8, false);

    static {
        try {
            // The field offset is resolved once so every access can use Unsafe volatile reads and
            // CAS; any failure is rethrown unchanged from class initialisation.
            CUR_OFFSET = UnsafeHolder.UNSAFE.objectFieldOffset(LockFreeTaskQueue.class.getDeclaredField("_cur$volatile"));
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    public final boolean addTask(Runnable task) {
        while (true) {
            Unsafe unsafe = UnsafeHolder.UNSAFE;
            long offset = CUR_OFFSET;
            QueueNode cur = (QueueNode) unsafe.getObjectVolatile(this, offset);
            // 0 means added and 2 means closed, so the add fails; 1 advances to the next node and
            // any other value loops again.
            int i = cur.tryAddTask(task);
            switch (i) {
                case 0:
                    return true;
                case 1:
                    QueueNode next = cur.next();
                    Unsafe casUnsafe;
                    // Swap in the next node unless another thread already replaced it
                    do {
                        casUnsafe = UnsafeHolder.UNSAFE;
                    } while (!casUnsafe.compareAndSwapObject(this, CUR_OFFSET, cur, next)
                            && casUnsafe.getObjectVolatile(this, offset) == cur);
                    break;
                case 2:
                    return false;
            }
        }
    }

    public final void close() {
        while (true) {
            Unsafe unsafe = UnsafeHolder.UNSAFE;
            long offset = CUR_OFFSET;
            QueueNode cur = (QueueNode) unsafe.getObjectVolatile(this, offset);
            // Returns only once the current node reports closed; otherwise it advances and checks
            // again.
            if (cur.isClosed()) {
                return;
            }
            QueueNode next = cur.next();
            // Swap in the next node unless another thread already replaced it
            while (!UnsafeHolder.UNSAFE.compareAndSwapObject(this, CUR_OFFSET, cur, next)
                    && UnsafeHolder.UNSAFE.getObjectVolatile(this, offset) == cur) {
            }
        }
    }

    public final int size() {
        QueueNode cur = (QueueNode) UnsafeHolder.UNSAFE.getObjectVolatile(this, CUR_OFFSET);
        cur.getClass();
        long state = UnsafeHolder.UNSAFE.getLongVolatile(cur, QueueNode.STATE_OFFSET);
        // state packs two 30-bit counters in bits 30–59 and 0–29; the size is upper minus lower,
        // masked to 30 bits: upper 7 and lower 3 give 4, and upper 1 with lower 0x3fffffff wraps
        // to 2.
        return 0x3fffffff & (int) ((state & 0xfffffffc0000000L) >> 30) - (int) (0x3fffffffL & state);
    }

    public final Object removeFirstOrNull() {
        while (true) {
            Unsafe unsafe = UnsafeHolder.UNSAFE;
            long offset = CUR_OFFSET;
            QueueNode cur = (QueueNode) unsafe.getObjectVolatile(this, offset);
            Object removeFirst = cur.removeFirst();
            // REMOVED_EMPTY makes the loop advance to the next node; any other value, including
            // null, is returned as is.
            if (removeFirst != QueueNode.REMOVED_EMPTY) {
                return removeFirst;
            }
            QueueNode next = cur.next();
            // Swap in the next node unless another thread already replaced it
            while (!UnsafeHolder.UNSAFE.compareAndSwapObject(this, CUR_OFFSET, cur, next)
                    && UnsafeHolder.UNSAFE.getObjectVolatile(this, offset) == cur) {
            }
        }
    }

    /**
     * Throws the given Throwable unchanged through an unchecked generic cast, so checked
     * exceptions pass without wrapping; the return type lets callers write throw rethrow(th).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
