/*
 * Tracks one lamp session and schedules recovery retries with a growing delay. Enabling and
 * disabling reset or reuse the retry timing. Closing hands the lamp's close result, success or
 * failure, to LampCloseCallback along with the retry flag. While closing is set, further closeLamp
 * calls do nothing.
 */
package unnamed;

import java.util.concurrent.CompletableFuture;

/**
 * Map-lamp lifecycle and recovery retries.
 */
public final class LampRecoveryController {
    public final LoaderFactory timeSource;
    public final TaskDispatcher traceLog;
    public final LoaderFactory clock;
    public final TaskDispatcher logger;
    public final TaskDispatcher errorLog;

    public boolean enabled;
    public Chunk pendingLamp;
    public boolean lampReady;
    public boolean warmedUp;
    public boolean closing;
    public int retryCount;
    public long nextRetryAtMs;
    public Snapshot lampState;
    public boolean pinned;

    public Triple lampListener;
    public final LongHolder lampHolder = new LongHolder();

    public LampRecoveryController(LoaderFactory timeSource,
                                  TaskDispatcher traceLog,
                                  LoaderFactory clock,
                                  TaskDispatcher logger,
                                  TaskDispatcher errorLog) {
        this.timeSource = timeSource;
        this.traceLog = traceLog;
        this.clock = clock;
        this.logger = logger;
        this.errorLog = errorLog;
    }

    public final void onLampFailed(String context) {
        String str = "lamp " + context + " failed; recovery scheduled";
        logger.invoke(str);
        closeLamp(true);
    }

    public final void scheduleRetry(boolean allowRetry) {
        // Delay by attempt: count 0 waits 5 s, 1 waits 10 s, 2 waits 20 s, and 3 or more wait 30
        // s; the stored count itself is capped at 4.
        int idx = this.retryCount;
        if (idx > 3) {
            idx = 3;
        }
        long base;
        switch (idx) {
            case 0:
                base = 5_000L;
                break;
            case 1:
                base = 10_000L;
                break;
            case 2:
                base = 20_000L;
                break;
            default:
                base = 30_000L;
                break;
        }
        int nextRetry = this.retryCount + 1;
        if (nextRetry > 4) {
            nextRetry = 4;
        }
        this.retryCount = nextRetry;
        // allowRetry raises the delay to at least 16 s, so a first retry with allowRetry true
        // waits 16,000 ms instead of 5,000 ms; from the third attempt on, the base already exceeds
        // it.
        long max = Math.max(base, allowRetry ? 16_000L : 0L);
        long nowMs = ((Number) this.clock.provide()).longValue();
        this.nextRetryAtMs = nowMs + max;
        String message = "lamp retry in " + max + "ms enabled=" + this.enabled + " restorePending=" + allowRetry;
        logger.invoke(message);
    }

    public final void setEnabled(boolean value) {
        if (this.enabled != value) {
            this.enabled = value;
            LoaderFactory clock = this.clock;
            if (!value) {
                // Only an idle controller is reset here. When a lamp is still held, a close is in
                // progress or pinned is set, the earlier state and retry count are kept, and the
                // close still runs.
                if (this.pendingLamp == null && !this.closing && !this.pinned) {
                    this.lampState = null;
                    this.retryCount = 0;
                    this.nextRetryAtMs = ((Number) clock.provide()).longValue();
                }
                closeLamp(false);
            } else if (!this.closing && this.lampState == null && this.retryCount == 0) {
                this.nextRetryAtMs = ((Number) clock.provide()).longValue();
            }
        }
    }

    public final void closeLamp(boolean allowRetry) {
        if (this.closing) {
            return;
        }
        Chunk lamp = this.pendingLamp;
        if (lamp != null) {
            // Fields are cleared before the asynchronous close so that later calls see no lamp,
            // and setting closing here makes re-entrant calls return at once.
            this.closing = true;
            this.pendingLamp = null;
            this.lampReady = false;
            this.warmedUp = false;
            this.lampListener = null;
            this.lampHolder.value = null;
            CompletableFuture future;
            try {
                WorkerClient lampNode = (WorkerClient) lamp.client;
                CompletableFuture status = lampNode.submit(new SessionStateTask(lampNode, 0));
                TaskDispatcher closeFn = new TaskDispatcher(8);
                future = status.thenApply(new FutureFunction(0, closeFn));
            } catch (Throwable ex) {
                CompletableFuture errFuture = new CompletableFuture<>();
                errFuture.completeExceptionally(ex);
                future = errFuture;
            }

            LampCloseCallback callback = new LampCloseCallback(this, lamp, allowRetry);
            future.whenComplete(new BiConsumerAdapter(0, callback));
        }
    }
}
