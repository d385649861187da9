package unnamed;

import android.os.Handler;
import android.os.Looper;

/**
 * What the restart scopes of one composition report to: an invalidated scope is marked in the
 * composer, and one recompose is posted to the main thread for all the scopes invalidated before
 * it runs.
 */
public final class DispatchOwner {
    /** The composer of the composition; set once its BitWriter is made with this owner. */
    public BitWriter composer;
    public boolean released;
    /** The pending recompose; closed, it posts no more. */
    public final RecomposeTask pool = new RecomposeTask();

    /** Marks scope to run again and schedules the recompose; IGNORED once the owner is released. */
    public final DispatchResult onDispatch(DispatchState scope, Object value) {
        BitWriter composer = this.composer;
        if (this.released || composer == null) {
            return DispatchResult.IGNORED;
        }
        composer.invalidate(scope);
        this.pool.schedule();
        return DispatchResult.SCHEDULED;
    }

    /** Runs the composer's recompose on the main thread, once for each batch of invalidations. */
    public final class RecomposeTask implements Runnable {
        private final Handler handler = new Handler(Looper.getMainLooper());
        private boolean posted;
        private boolean closed;

        final synchronized void schedule() {
            if (!this.posted && !this.closed) {
                this.posted = true;
                this.handler.post(this);
            }
        }

        @Override
        public final void run() {
            synchronized (this) {
                this.posted = false;
                if (this.closed) {
                    return;
                }
            }
            DispatchOwner.this.composer.recompose();
        }

        public final synchronized void close() {
            this.closed = true;
            this.handler.removeCallbacks(this);
        }
    }
}
