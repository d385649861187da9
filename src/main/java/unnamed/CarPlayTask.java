/*
 * Runs one of three deferred steps against CarPlayHostActivity, chosen by mode: a scheduled
 * reconnect, recovery from a transport error, or handling of a log line. Each step compares its
 * generation with host.connectionGeneration, so work queued for an older connection does nothing
 * once a newer one exists. While the host is in the background, UI work is skipped, or the step
 * only sets reconnectPending.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.evvelin.xcertplay.CarPlayHostActivity;
import com.ralbetia.app.R;

import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class CarPlayTask
implements Runnable {
    public final int mode;
    public final int generation;
    public final CarPlayHostActivity host;
    public final String message;

    /**
     * Always builds mode 0, the reconnect step; the four-argument constructor below picks the
     * other modes.
     */
    public CarPlayTask(CarPlayHostActivity host, int generation, String message) {
        this.mode = 0;
        this.host = host;
        this.generation = generation;
        this.message = message;
    }

    @Override
    public final void run() {
        int generation = this.generation;
        CarPlayHostActivity host = this.host;
        String message = this.message;
        switch (this.mode) {
            case 0: {
                // Cleared on every run, even when the reconnect below is skipped.
                host.reconnectScheduled = false;
                // In the background the reconnect is only marked pending for the current
                // generation, not started.
                if (host.inBackground && generation == host.connectionGeneration) {
                    host.reconnectPending = true;
                }
                // Reconnects only when not shutting down, not backgrounded, not suppressed, not
                // destroyed and still on the same generation; a message of "timeout" gives
                // "Reconnecting after timeout".
                if (!host.shuttingDown.get() && !host.inBackground && !host.reconnectSuppressed && !host.destroyed && generation == host.connectionGeneration) {
                    host.reconnect("Reconnecting after ".concat(message));
                }
                return;
            }
            case 1: {
                if (generation != host.connectionGeneration) return;
                if (host.destroyed) return;
                // The transport is torn down and its session cleared before the background check,
                // so even a backgrounded host drops the broken session.
                host.transportActive = false;
                host.stopTransport();
                host.transportState.session = null;
                if (host.inBackground) {
                    host.reconnectPending = true;
                    return;
                }
                // Queued messages from the failed session are dropped before the fresh start.
                host.pendingMessages.clear();
                WeakReference activityRef = DiPlayState.clusterActivity;
                DiPlayState.setSecureFlag(false);
                host.showStatus(R.string.transport_error_reconnecting);
                host.logDiagnostic("CarPlay transport error: " + message + "; reconnecting from scratch");
                String error = "CarPlay transport error: ".concat(message);
                host.reportError(error, null, error);
                return;
            }
            default: {
                if (generation != host.connectionGeneration) return;
                KeywordList lock = KeywordList.INSTANCE;
                String attemptId = host.attemptId;
                // Store the latest phone, decoder or output line for the current display attempt.
                record: {
                    synchronized (lock) {
                        message.getClass();
                        SharedPreferences sharedPreferences = host.getSharedPreferences("diplay_display_diagnostics", Context.MODE_PRIVATE);
                        // Writes only when the stored "attempt" equals the host's attemptId, so
                        // lines from another attempt never land in this record.
                        if (attemptId != null && ObjectEquality.areEqual(sharedPreferences.getString("attempt", null), attemptId)) {
                            String key;
                            // The prefix picks the key: phone peer lines go to "phone", decoder
                            // lines and decoder failures to "decoder", and output format lines to
                            // "output". Any other message skips storing but is still logged below.
                            if (TextUtilsKt.startsWith(message, "Phone display peer ", false)) {
                                key = "phone";
                            } else if (!TextUtilsKt.startsWith(message, "Video: decoder=", false)
                                    && !TextUtilsKt.startsWith(message, "Video: decoder configuration failed", false)) {
                                if (!TextUtilsKt.startsWith(message, "Video: output format ", false)) {
                                    break record;
                                }
                                key = "output";
                            } else {
                                key = "decoder";
                            }
                            String line = DiagnosticFormatter.extract(message);
                            if (line != null) {
                                // The stored value is the local time (year-month-day
                                // hours:minutes:seconds.millis), a space and the extracted line; a
                                // newer line replaces the older one under the same key.
                                sharedPreferences.edit()
                                        .putString(key,
                                        new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US)
                                        .format(new Date()) + " " + line).apply();
                            }
                        }
                    }
                }
                // Nothing is logged while backgrounded. TRACE lines go to the trace log with the
                // current time, and the others go to the diagnostic log.
                if (!host.inBackground) {
                    if (TextUtilsKt.startsWith(message, "TRACE ", false)) {
                        TraceLog traceLog = host.traceLog;
                        if (traceLog != null) {
                            traceLog.append(CarPlayHostActivity.formatTraceLine(System.currentTimeMillis(), message));
                        }
                    } else {
                        host.logDiagnostic(message);
                    }
                }
                return;
            }
        }
    }

    /**
     * Argument order differs from the three-argument constructor; mode 1 selects transport-error
     * recovery, and any other value except 0 selects the log-line step.
     */
    public CarPlayTask(int generation, CarPlayHostActivity host, String message, int mode) {
        this.mode = mode;
        this.generation = generation;
        this.host = host;
        this.message = message;
    }
}
