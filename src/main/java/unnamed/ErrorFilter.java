package unnamed;

import java.util.concurrent.CompletionException;

/**
 * Merged lambda holder.
 * Kind 1: the outcome of stopping a worker session (the restored sample, null, or a Failure); a
 * failure is logged and, when the flag is set, passed on to the future, else the stop counts as
 * done with nothing restored.
 * Kind 9: the restart block of ThemeComposables.ThemedIcon: runs it again with the same style,
 * content and flags.
 */
public final class ErrorFilter implements Function1, BinaryFunction {
    public final int kind;
    public final int changed;
    public final Object first;
    public final Object second;

    public ErrorFilter(WorkerClient session, int kind, Boolean propagate) {
        this.kind = kind;
        this.changed = 0;
        this.first = session;
        this.second = propagate;
    }

    public ErrorFilter(int changed, int kind, TextStyle style, ScrollConsumer content) {
        this.kind = kind;
        this.changed = changed;
        this.first = style;
        this.second = content;
    }

    @Override
    public final Object invoke(Object outcome) {
        if (this.kind != 1) {
            throw new IllegalStateException("kind " + this.kind);
        }
        if (outcome instanceof Failure) {
            Throwable cause = ((Failure) outcome).cause;
            AppLog.warn("WorkerSession", "stop failed: " + WorkerClient.describeError(cause));
            if (Boolean.TRUE.equals(this.second)) {
                throw cause instanceof CompletionException ? (CompletionException) cause : new CompletionException(cause);
            }
            return null;
        }
        return outcome;
    }

    @Override
    public final Object invoke(Object composer, Object changedArg) {
        if (this.kind != 9) {
            throw new IllegalStateException("kind " + this.kind);
        }
        // Bit 0 of the caller's flags is forced on, as for every restarted composable.
        ThemeComposables.ThemedIcon((TextStyle) this.first, (ScrollConsumer) this.second, (BitWriter) composer,
                CoroutineIntrinsics.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
