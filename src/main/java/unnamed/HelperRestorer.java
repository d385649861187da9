/*
 * Coordinates restoring a helper over a client connection, guarded by a single lock. A restore is
 * tied to a generation id. isActive accepts an id only while a session token exists, the id
 * matches the current generation, and the validity check still passes. restoreHelper sends START,
 * polls with PING while the helper reports HIDDEN, and otherwise ends with a STOP exchange whose
 * reply decides the outcome.
 */
package unnamed;

import android.content.Context;

import java.io.IOException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class HelperRestorer {
    public static final Object lock = new Object();
    public static final ExecutorService executor = Executors.newSingleThreadExecutor(new NamedThreadFactory(6));
    public static Object sessionToken = null;
    public static Context context = null;
    public static AdbConnection listener = null;
    public static ValueProvider3 validityCheck = new ValiditySupplier(4);
    public static boolean restoring = false;
    public static boolean stopRequested = false;
    public static long generation = 0L;
    public static long pendingRestoreId = -1L;

    public static boolean isActive(long id) {
        synchronized (lock) {
            // A failed validity check ends the session. Clearing the token, installing a fresh
            // check and bumping generation make every later call with the old id return false.
            if (sessionToken != null && generation == id) {
                if (((Boolean) validityCheck.provide()).booleanValue()) {
                    return true;
                }
                sessionToken = null;
                validityCheck = new ValiditySupplier(4);
                generation += 1L;
                return false;
            }
        }
        return false;
    }

    public static void restoreHelper(long id, HelperClient client) throws IOException, InterruptedException {
        synchronized (lock) {
            restoring = true;
        }
        try {
            if (isActive(id)) {
                String state = client.send("START");
                while (true) {
                    // A ready state returns at once, skipping the STOP exchange below.
                    if (HelperClient.readyStates.contains(state)) {
                        return;
                    }
                    // Any state other than a ready one or HIDDEN aborts with an IOException, which
                    // the catch block handles.
                    if (!state.equals("HIDDEN")) {
                        throw new IOException("HELPER_STATE_UNKNOWN");
                    }
                    if (!isActive(id)) {
                        break;
                    }
                    synchronized (lock) {
                        // The id is rechecked under the lock so the wait starts only while it is
                        // still active. wait releases the lock and ends after 2000 ms or earlier
                        // on a notify of lock.
                        if (isActive(id)) {
                            lock.wait(2000L);
                        }
                    }
                    if (!isActive(id)) {
                        break;
                    }
                    state = client.send("PING");
                }
            }
        } catch (Throwable e) {
            // On any failure, STOP is sent. A ready reply rethrows the original error; any other
            // reply reports RESTORE_UNCONFIRMED and swallows the error.
            String stopState = client.send("STOP");
            if (HelperClient.readyStates.contains(stopState)) {
                throw e;
            }
            DispatchHelper2.report("RESTORE_UNCONFIRMED");
            return;
        }
        // Reached when the id is or becomes inactive. The STOP reply decides whether
        // RESTORE_UNCONFIRMED is reported.
        String stopState = client.send("STOP");
        if (HelperClient.readyStates.contains(stopState)) {
            return;
        }
        DispatchHelper2.report("RESTORE_UNCONFIRMED");
    }
}
