/*
 * Runs one step of a session's wireless handoff, chosen by kind, and tagged with the handoff
 * generation that was current when the step was scheduled. Most steps first check that the session
 * is open and in WIRELESS mode, and that generation still equals handoffGeneration, so a step left
 * over from an earlier handoff does nothing. Kind 2 is the timeout check; when the handoff is
 * still pending it starts a daemon thread running kind 3. Kind 3 then either falls back and keeps
 * the bootstrap transport, or resets and fails the session. Kind 1 closes the bootstrap once the
 * tunnel is ready.
 */
package unnamed;

import java.io.IOException;

public final class DeferredAction implements Runnable {
    public final int kind;
    public final Connection2 session;
    public final int generation;

    public DeferredAction(final Connection2 session, final int generation, final int kind) {
        this.kind = kind;
        this.session = session;
        this.generation = generation;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                final Connection2 session = this.session;
                // The handoff state is reset before continueHandoff is called for the same
                // generation.
                Connection2.resetHandoff(session, null, this.generation, 1);
                session.continueHandoff(this.generation);
                break;
            case 1:
                // Holding session.lock keeps these checks and closeBootstrap together, so no other
                // holder of the lock can change the state between them.
                synchronized (this.session.lock) {
                    final Connection2 session4 = this.session;
                    final int generation3 = this.generation;
                    if (!session4.closed) {
                        if (session4.mode == TransportType.WIRELESS) {
                            if (generation3 == session4.handoffGeneration.get()) {
                                if (!session4.bootstrapClosed.get()) {
                                    if (session4.tunnelReady.get()) {
                                        session4.log("wireless handoff ready; closing Bluetooth bootstrap transport");
                                        session4.closeBootstrap();
                                        session4.onHandoff(HandoffReady.INSTANCE, generation3);
                                    }
                                }
                            }
                        }
                    }
                }
                break;
            case 2:
                final Connection2 session2 = this.session;
                final int generation = this.generation;
                // These checks run without the lock and only filter out timeouts that no longer
                // apply; kind 3 checks everything again under the lock, because state can change
                // before that thread runs.
                if (session2.closed) {
                    return;
                }
                if (session2.mode != TransportType.WIRELESS) {
                    return;
                }
                if (generation != session2.handoffGeneration.get()) {
                    return;
                }
                if (!session2.handoffPending.get()) {
                    return;
                }
                if (session2.fallbackStarted.get()) {
                    return;
                }
                session2.log("wireless handoff timed out waiting for tunnel iAP2 readiness");
                // The timeout handling waits for session.lock, so it runs on its own thread rather
                // than the caller's; as a daemon it does not keep the process alive.
                final Thread thread = new Thread(new DeferredAction(session2, generation, 3), "xcertplay-wireless-handoff-timeout");
                thread.setDaemon(true);
                thread.start();
                break;
            case 3:
                final Connection2 session3 = this.session;
                final int generation2 = this.generation;
                synchronized (session3.lock) {
                    if (!session3.closed) {
                        if (session3.mode == TransportType.WIRELESS) {
                            if (generation2 == session3.handoffGeneration.get()) {
                                if (!session3.bootstrapClosed.get()) {
                                    if (session3.handoffPending.get() && !session3.fallbackStarted.get()) {
                                        if (!session3.tunnelReady.get()) {
                                            // Falls back only when a connection exists and this
                                            // generation has rendered; otherwise the timeout is
                                            // treated as a failure.
                                            if (session3.activeConnection != null && session3.hasRendered(generation2)) {
                                                // compareAndSet lets only one run start the
                                                // fallback, even if two timeouts race.
                                                if (session3.fallbackStarted.compareAndSet(false, true)) {
                                                    session3.bootstrapKept.set(true);
                                                    session3.log("wireless handoff fallback after rendered video; tunnel iAP2 unavailable; preserving AirPlay and keeping the Bluetooth bootstrap for iAP2 control");
                                                    session3.onHandoff(HandoffFallback.INSTANCE, generation2);
                                                }
                                            }
                                            else {
                                                // The handoff is reset before the failure is
                                                // reported for this generation.
                                                Connection2.resetHandoff(session3, null, generation2, 1);
                                                session3.fail(new IOException("Wireless CarPlay handoff timed out waiting for tunnel iAP2"), generation2);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                break;
            case 4:
                Connection2.resetHandoff(this.session, null, this.generation, 1);
                break;
            default:
                this.session.onDeferred(this.generation);
                break;
        }
    }

    /** Runs this step on the calling thread. */
    public final void execute() {
        run();
    }
}
