/*
 * Opens an ADB connection to the local device using the key loaded for the context. If that
 * connection reports READY, it runs an enable step through the connection's shell and then closes
 * the connection. The connection is put into connectionRef as soon as it exists, before any
 * connect attempt. Success is recorded in two places: connectedFlag is set to TRUE and provide()
 * returns true. The readyCheck provider is asked first and is then passed to the enable step along
 * with the same nanoTime deadline.
 */
package unnamed;

import android.content.Context;

import java.util.concurrent.atomic.AtomicReference;

public final class AdbConnectTask implements ValueProvider3 {

    public final Context context;

    /**
     * Receives the new connection before any connect attempt, so holders of the reference can
     * reach it while provide() is still running.
     */
    public final AtomicReference connectionRef;

    public final ValueProvider3 readyCheck;

    /**
     * An absolute System.nanoTime() value; once it has passed, no connect is attempted.
     */
    public final long deadlineNanos;

    public final StatusLogger logger;

    public final AtomicReference connectedFlag;

    public AdbConnectTask(
            Context context,
            AtomicReference connectionRef,
            ValueProvider3 readyCheck,
            long deadlineNanos,
            StatusLogger logger,
            AtomicReference connectedFlag) {
        this.context = context;
        this.connectionRef = connectionRef;
        this.readyCheck = readyCheck;
        this.deadlineNanos = deadlineNanos;
        this.logger = logger;
        this.connectedFlag = connectedFlag;
    }

    @Override
    public final Object provide() {
        try {
            ValueProvider3 readyCheck = this.readyCheck;
            AtomicReference connectedFlag = this.connectedFlag;
            Context context = this.context;
            AdbConnection adbConnection = new AdbConnection(AdbKeys.instance.load(context), "127.0.0.1", 5555);
            this.connectionRef.set(adbConnection);
            boolean result5 = false;
            try {
                // Must yield a Boolean. When it is already true, no connect is made, status stays
                // null and provide() returns false.
                boolean result3 = ((Boolean) readyCheck.provide()).booleanValue();
                long adbReadyDeadline = this.deadlineNanos;

                PairingStatus status = null;
                if (!result3) {

                    boolean interrupted = Thread.currentThread().isInterrupted();
                    if (!interrupted
                            && System.nanoTime() < adbReadyDeadline) {
                        // Skipped when the thread is interrupted or the deadline has passed, which
                        // also leaves status null and the result false.
                        status = adbConnection.connect(false);
                    }
                }
                PairingStatus status2 = status;
                PairingStatus adbReady = PairingStatus.READY;

                if (status2 != null && status2 != adbReady) {
                    StatusLogger logger = this.logger;

                    StringBuilder sb = new StringBuilder();

                    sb.append("car hotspot: ADB access=");
                    sb.append(status2);
                    String message = sb.toString();

                    logger.log(message);

                }
                // Only a READY status reaches the shell step; the dispatcher passed in is bound to
                // this connection's shell(String, int) method.
                if (status2 == adbReady) {
                    result5 = CropMath.enableViaShell(adbReadyDeadline, readyCheck, new ContextServiceTask(context, 10), new CommandDispatcher2(2, adbConnection, AdbConnection.class, "shell", "shell(Ljava/lang/String;I)Ljava/lang/String;", 0, 0),
                            this.logger);
                    if (result5) {
                        connectedFlag.set(Boolean.TRUE);
                    }
                }
            } catch (Throwable throwable) {
                // Close the connection, keeping the original failure as the one thrown.
                try {
                    throw throwable;
                } finally {
                    CloseUtils.closeFinally(adbConnection, throwable);
                }
            }
            // Runs on the normal path only; the failure path closes the connection in the catch
            // above and rethrows.
            adbConnection.close();
            return Boolean.valueOf(result5);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Rethrows any throwable unchanged, checked or not; the cast to T is erased, so callers need
     * not declare checked exceptions.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
