package unnamed;

import java.util.concurrent.CancellationException;

/**
 * Why a remembered coroutine scope's job was cancelled. kind 0: the scope left the composition.
 * No stack trace is recorded, since the cause is the composition, not the throwing code.
 */
public final class ScopeCancellation extends CancellationException {
    public final int kind;

    public ScopeCancellation(int kind) {
        super(kind == 0 ? "The coroutine scope left the composition" : "The coroutine scope was cancelled");
        this.kind = kind;
    }

    @Override
    public synchronized Throwable fillInStackTrace() {
        setStackTrace(new StackTraceElement[0]);
        return this;
    }
}
