package unnamed;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

/** A suspending call with a time limit, for the state machines built on BaseContinuationImpl. */
public final class FlowUtils {
    private static final ScheduledExecutorService TIMER = Executors.newSingleThreadScheduledExecutor(runnable -> {
        Thread thread = new Thread(runnable, "coroutine-timeout");
        thread.setDaemon(true);
        return thread;
    });

    private FlowUtils() {
    }

    /**
     * Runs block (a suspend lambda of the timeout scope and a continuation) and gives its result,
     * or null when it has not finished within timeMillis; a limit of 0 or less gives null at once.
     * completion is the caller's machine, or this call's own SuspendStateContinuation on a resume.
     */
    public static Object collect(long timeMillis, Function2 block, Continuation completion) {
        SuspendStateContinuation cont;
        if (completion instanceof SuspendStateContinuation && (((SuspendStateContinuation) completion).label & Integer.MIN_VALUE) != 0) {
            cont = (SuspendStateContinuation) completion;
            cont.label -= Integer.MIN_VALUE;
        } else {
            cont = new SuspendStateContinuation(completion);
        }
        Object result = cont.result;
        switch (cont.label) {
            case 0: {
                if (timeMillis <= 0L) {
                    return null;
                }
                ValueHolder coroutine = new ValueHolder();
                cont.p$0 = coroutine;
                cont.label = 1;
                result = start(timeMillis, coroutine, block, cont);
                if (result == CoroutineMarker.COROUTINE_SUSPENDED) {
                    return result;
                }
                break;
            }
            case 1:
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        if (result instanceof Failure) {
            Throwable cause = ((Failure) result).cause;
            // Only this call's own timeout turns into null; any other failure goes on.
            if (cause instanceof pw3 && ((pw3) cause).coroutine == cont.p$0.value) {
                return null;
            }
            throw FlowUtils.<RuntimeException>sneakyThrow(cause);
        }
        return result;
    }

    /**
     * Arms the timer and starts block. The result is block's own when it finished at once,
     * COROUTINE_SUSPENDED otherwise: then whichever comes first, block's end or the timeout,
     * resumes cont, and the other is dropped.
     */
    private static Object start(long timeMillis, ValueHolder coroutine, Function2 block, SuspendStateContinuation cont) {
        Once once = new Once(cont);
        TimeoutContinuation timeout = new TimeoutContinuation(timeMillis, once);
        coroutine.value = timeout;
        once.timer = TIMER.schedule(timeout, timeMillis, TimeUnit.MILLISECONDS);
        Object value;
        try {
            value = block.invoke(timeout, once);
        } catch (Throwable e) {
            value = new Failure(e);
        }
        if (value == CoroutineMarker.COROUTINE_SUSPENDED) {
            return value;
        }
        if (!once.done.compareAndSet(false, true)) {
            // The timeout fired meanwhile and already resumed cont.
            return CoroutineMarker.COROUTINE_SUSPENDED;
        }
        once.timer.cancel(false);
        return value;
    }

    /** Passes the first result on to the caller's machine; a later one is dropped. */
    private static final class Once extends BaseContinuationImpl {
        final AtomicBoolean done = new AtomicBoolean();
        volatile ScheduledFuture<?> timer;

        Once(BaseContinuationImpl completion) {
            super(completion);
        }

        @Override
        public Object s(Object result) {
            if (!this.done.compareAndSet(false, true)) {
                return CoroutineMarker.COROUTINE_SUSPENDED;
            }
            ScheduledFuture<?> timer = this.timer;
            if (timer != null) {
                timer.cancel(false);
            }
            return result;
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> T sneakyThrow(Throwable error) throws T {
        throw (T) error;
    }
}
