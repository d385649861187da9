/*
 * Runs one of two worker-session actions, chosen by mode. Mode 0 stops the session: it drops
 * pending work, then resets straight to IDLE or, for an ACTIVE or FAILED session, asks the worker
 * to stop and returns any restored sample. Other modes read the worker's state and return it only
 * if the generation is unchanged. Throwables escape unchecked through rethrow.
 */
package unnamed;

import java.util.concurrent.CancellationException;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicLong;

public final class SessionStateTask implements ValueProvider3 {
    public final WorkerClient session;
    public final int mode;

    public SessionStateTask(WorkerClient session, int mode) {
        this.mode = mode;
        this.session = session;
    }


    @Override
    public final Object provide() {
        try {
            switch (this.mode) {
                case 0:
                    ConnectionState idle = ConnectionState.IDLE;
                    ConnectionState failed = ConnectionState.FAILED;
                    ColorSample restored;
                    // The generation is read before anything changes and is stamped on every
                    // status this branch writes.
                    long generation = session.generation.get();
                    Pending pending = session.pending;
                    if (pending != null) {
                        // The pending caller's future is completed exceptionally with
                        // "session-stopping" before the reference is cleared.
                        pending.future.completeExceptionally(new CancellationException("session-stopping"));
                    }
                    session.pending = null;
                    Future future = session.pendingTask;
                    if (future != null) {
                        future.cancel(false);
                    }
                    session.pendingTask = null;
                    // Other phases are reset to IDLE without contacting the worker, and null is
                    // returned.
                    if (session.status.phase != ConnectionState.ACTIVE && session.status.phase != failed) {
                        session.reset();
                        session.status = new SessionStatus(idle, generation, null);
                        return null;
                    } else {
                        session.status = new SessionStatus(ConnectionState.RESTORING, generation, null);
                        try {
                            String reply = session.sendCommand(10000, "stop");
                            if (reply == null) {
                                throw new IllegalStateException("worker-restore-failed");
                            }
                            // Only a reply starting with "restored=" or equal to "no-snapshot"
                            // counts as success. Any other reply, such as "busy", becomes the
                            // exception message, and a null reply fails with
                            // "worker-restore-failed".
                            if (!TextUtilsKt.startsWith(reply, "restored=", false) && !reply.equals("no-snapshot")) {
                                throw new IllegalStateException(reply.toString());
                            }
                            if (TextUtilsKt.startsWith(reply, "restored=", false)) {
                                restored = WorkerClient.parseSample(TextSlicing.afterPrefix(reply, "restored="));
                            } else {
                                restored = null;
                            }
                            session.reset();
                            session.status = new SessionStatus(idle, generation, null);
                            return restored;
                        } catch (Throwable failure) {
                            session.reset();
                            session.status = new SessionStatus(failed, generation, WorkerClient.describeError(failure));
                            throw failure;
                        }
                    }
                default:
                    WorkerClient session = this.session;
                    AtomicLong atomicLong = session.generation;
                    long currentGeneration = atomicLong.get();
                    session.prepare(currentGeneration);
                    String reply = session.sendCommand(5000, "read");
                    if (reply != null) {
                        String state = reply;
                        // A reply without the "state=" prefix is handled like no reply and
                        // reported as "worker-read-failed".
                        if (!TextUtilsKt.startsWith(state, "state=", false)) {
                            state = null;
                        }
                        if (state != null) {
                            ColorSample sample = WorkerClient.parseSample(TextSlicing.afterPrefix(state, "state="));
                            // If the generation changed during the read (read at 4, now 5), the
                            // parsed sample is dropped, "stale-generation" is reported and null is
                            // returned.
                            if (currentGeneration == atomicLong.get()) {
                                return sample;
                            }
                            Logger3.report("stale-generation");
                            return null;
                        }
                    }
                    Logger3.report("worker-read-failed");
                    return null;
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rethrows any throwable unchecked
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast to T lets a checked throwable leave provide without a throws clause.
        // The throwable is thrown as is; the return type only lets callers write throw.
        throw (T) thrown;
    }
}
