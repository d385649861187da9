/*
 * Turns each Channel logging call into a SlotHolder carrying a numeric level (2, 3, 4 or 5) and an
 * argument array, and adds it to a shared queue for another consumer. Message and format strings
 * are never stored, and a trailing Throwable argument is dropped by logPair and logArray. Every
 * level check returns true, so callers never skip a call.
 */
package unnamed;

import java.io.Serializable;
import java.util.concurrent.LinkedBlockingQueue;

public final class QueueLogger implements Channel, Serializable {
    /**
     * Must be assigned before the first log call, because enqueue adds to it directly; source is
     * copied into every queued SlotHolder.
     */
    public LinkedBlockingQueue queue;
    public LocalChannel source;
    public String name;

    @Override
    public final String getName() {
        return this.name;
    }

    @Override
    public final boolean isTraceEnabled() {
        return true;
    }

    @Override
    public final boolean isInfoEnabled() {
        return true;
    }

    @Override
    public final boolean isWarnEnabled() {
        return true;
    }

    @Override
    public final boolean isErrorEnabled() {
        return true;
    }

    @Override
    public final boolean isDebugEnabled() {
        return true;
    }

    @Override
    public final void info(String str) {
        // The message text is dropped; only level 4 with null arguments is queued.
        enqueue(4, null);
    }

    @Override
    public final void info(String str, Object obj, Object obj2) {
        logPair(4, str, obj, obj2);
    }


    @Override
    public final void infoWithArg(Object arg1, String arg2) {
        // Only arg1 is kept, wrapped in a one-element array.
        enqueue(4, new Object[]{arg1});
    }

    @Override
    public final void debug(String str) {
        enqueue(2, null);
    }


    @Override
    public final void debugFormat(String format, Object... args) {
        logArray(2, format, args);
    }


    @Override
    public final void debugWithArg(Object arg1, String arg2) {
        enqueue(2, new Object[]{arg1});
    }

    @Override
    public final void trace(String format, Object... args) {
        logArray(4, format, args);
    }

    @Override
    public final void traceWithArg(String arg1, Object arg2, Object arg3) {
        logPair(4, arg1, arg2, arg3);
    }

    @Override
    public final void warn(String str, Object obj, Object obj2) {
        logPair(5, str, obj, obj2);
    }

    @Override
    public final void warnWithArg(Object arg1, String arg2) {
        enqueue(5, new Object[]{arg1});
    }

    @Override
    public final void error(Exception exception) {
        // Queued at level 3 with null arguments; the exception itself is not stored.
        this.enqueue(3, null);
    }

    @Override
    public final void logException(String msg, Exception exception) {
        // Queued at level 2 with null arguments, so neither the message nor the exception reaches
        // the queue.
        enqueue(2, null);
    }

    @Override
    public final void logEventUpdate(Object... items) {
        // Goes through logArray at level 5, so a Throwable at the end of items is removed before
        // queuing.
        logArray(5, "{}.updating record for event: {} list {} operation: {}", items);
    }

    @Override
    public final void logInterrupted(InterruptedException exception) {
        enqueue(4, null);
    }

    /**
     * Only arg2 is tested. Example: ("a", ex) queues ["a"], while ("a", "b") queues ["a", "b"].
     */
    public final void logPair(int level, String str, Object arg1, Object arg2) {
        if (arg2 instanceof Throwable) {
            enqueue(level, new Object[]{arg1});
        } else {
            enqueue(level, new Object[]{arg1, arg2});
        }
    }

    /**
     * arguments must not be null. Example: ["a", 7, ex] queues ["a", 7], [ex] queues an empty
     * array, and an array with no Throwable is queued as the same array.
     */
    public final void logArray(int level, String str, Object[] arguments) {
        Throwable t = null;
        if (arguments.length != 0) {
            Object last = arguments[arguments.length - 1];
            if (last instanceof Throwable) {
                t = (Throwable) last;
            }
        }

        if (t != null) {
            if (arguments.length != 0) {
                Object[] processedArguments = new Object[arguments.length - 1];
                if (processedArguments.length > 0) {
                    System.arraycopy(arguments, 0, processedArguments, 0, processedArguments.length);
                }
                enqueue(level, processedArguments);
            } else {
                Logger3.logMessage("non-sensical empty or null argument array");
            }
        } else {
            enqueue(level, arguments);
        }
    }

    /**
     * The level is stored in the count field, and the arguments array is stored as passed. The
     * queue must be set before the first call.
     */
    public final void enqueue(int level, Object[] arguments) {
        // count holds the level, and slots keeps the caller's array reference, so later changes to
        // that array show up in the queued entry.
        SlotHolder slotHolder = new SlotHolder();
        slotHolder.channel = this.source;
        slotHolder.count = level;
        System.currentTimeMillis();

        Thread.currentThread().getName();
        slotHolder.slots = arguments;
        // add throws IllegalStateException if a bounded queue is full instead of blocking.
        queue.add(slotHolder);
    }
}
