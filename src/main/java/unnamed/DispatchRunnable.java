/*
 * A single Runnable whose kind picks the job: 0 posts a vsync callback, 1 polls a session's
 * boolean state each second, and any other kind runs a sampling worker's report loop. Each loop
 * exits when its stop flag is set or when the thread is interrupted during sleep.
 */
package unnamed;

import java.util.Set;

public final class DispatchRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public DispatchRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0:
                VsyncFrameSync frameSync = (VsyncFrameSync) target;
                frameSync.choreographer.postVsyncCallback(frameSync);
                return;
            case 1:
                CloseableSession session = (CloseableSession) target;
                while (!session.closed) {
                    Object result;
                    try {
                        result = session.client.callWithResult();
                    } catch (Throwable error) {
                        result = new Failure(error);
                    }
                    // A failed call becomes null, so a failure counts as an unknown state instead
                    // of ending the loop.
                    Boolean bool = (Boolean) (result instanceof Failure ? null : result);
                    // Logs only on the first poll, or when the value differs from the cached one.
                    if (!session.active || !ObjectEquality.equal(bool, session.cachedResult)) {
                        session.active = true;
                        session.cachedResult = bool;
                        session.logger.invoke(bool);
                    }
                    boolean equal = ObjectEquality.equal(bool, true);
                    Set set = StateHolder.listeners;
                    // StateHolder.lastState is static and shared by every session; a closed
                    // session must not change it.
                    if (equal != StateHolder.lastState && !session.closed) {
                        StateHolder.lastState = equal;
                        session.config.a(Boolean.valueOf(equal));
                    }
                    try {
                        Thread.sleep(1000L);
                    } catch (InterruptedException ignored) {
                        return;
                    }
                }
                return;
            default:
                SamplingWorker worker = (SamplingWorker) target;
                while (!worker.stopped.get()) {
                    String sample;
                    try {
                        sample = (String) worker.sampler.call();
                    } catch (Exception error) {
                        // A sampling error becomes a text sample naming the exception class, so
                        // reporting carries on.
                        sample = "sampling=unavailable failureClass=" + error.getClass().getSimpleName();
                    }
                    // Checked again because a stop may arrive while a slow sample runs; once
                    // stopped, the worker publishes nothing more.
                    if (worker.stopped.get()) {
                        return;
                    }
                    worker.lastSample = sample;
                    String report = worker.buildReport();
                    try {
                        // Runtime failures from the reporter are ignored, so one bad report does
                        // not end the loop.
                        worker.reporter.report(report);
                    } catch (RuntimeException ignored) {
                    }
                    worker.record(sample, false);
                    try {
                        Thread.sleep(worker.intervalMillis);
                    } catch (InterruptedException ignored) {
                        return;
                    }
                }
                return;
        }
    }
}
