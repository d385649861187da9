/*
 * Wraps another LocationProvider and, when feature 4 is set, adds wheel-speed PASCD sentences to
 * the delegate's output. start runs the delegate and then stores in the shared AppState a
 * single-thread scheduler that repeats a task every 250 ms. buildPascdSentence turns the samples
 * pending in AppState into one NMEA-style sentence, and stop takes the scheduler back out and
 * shuts it down. Each of these touches the shared state only while holding the AppState.INSTANCE
 * lock.
 */
package unnamed;

import android.util.Log;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public final class WheelSpeedLogger implements LocationProvider {
    /**
     * Set by setFeatures; volatile, so other threads see the latest value.
     */
    public volatile boolean enabled;
    public final LocationProvider delegate;

    public WheelSpeedLogger(LocationProvider delegate) {
        this.delegate = delegate;
    }

    @Override // unnamed.LocationProvider
    public final void close() {
        stop();
    }

    @Override // unnamed.LocationProvider
    public final void stop() {
        ScheduledExecutorService executorService;
        // The scheduler is swapped out under the lock, so only one caller gets a non-null service
        // to shut down.
        synchronized (AppState.INSTANCE) {
            executorService = AppState.scheduler;
            AppState.scheduler = null;
        }
        if (executorService != null) {
            // A task submitted with execute still runs after shutdown, while by default the
            // periodic task is not run again.
            executorService.execute(new DeadlineTask(13));
            executorService.shutdown();
            Log.i("DiPlay-BYD-Speed", "wheel speed stopped");
        }
        // The delegate is stopped even when no scheduler was running.
        this.delegate.stop();
    }

    @Override // unnamed.LocationProvider
    public final String buildPascdSentence() {
        String buildPascdSentence = this.delegate.buildPascdSentence();
        boolean enabled = this.enabled;
        String sentence = null;
        if (enabled) {
            AppState appState = AppState.INSTANCE;
            SpeedSnapshot snapshot;
            collect: {
                synchronized (appState) {
                    SpeedSession session = AppState.session;
                    if (session != null) {
                        ArrayList pending = AppState.listeners;
                        // A snapshot is built only when a session exists and at least one sample
                        // is pending, and the pending list is cleared while the lock is still
                        // held.
                        if (!pending.isEmpty()) {
                            snapshot = new SpeedSnapshot(session, CollectionUtils.toList(pending));
                            pending.clear();
                            break collect;
                        }
                    }
                }
                snapshot = null;
            }
            if (snapshot != null) {
                List list = snapshot.samples;
                if (list.isEmpty()) {
                    list = null;
                }
                if (list != null) {
                    // Times are relative to the first sample: samples at 12000 ms and 12250 ms
                    // with speeds 5.0 and -0.4 m/s give the body
                    // PASCD,12.000,C,<vehicleId>,0,2,0.00,5.000,0.25,0.000.
                    long j = ((VehicleSpeedSample) CollectionUtils.first(list)).elapsedMillis;
                    StringBuilder sb = new StringBuilder("PASCD,");
                    sb.append(String.format(Locale.US, "%.3f", Arrays.copyOf(new Object[]{j / 1000.0}, 1)));
                    sb.append(",C,");
                    sb.append(snapshot.session.vehicleId);
                    sb.append(",0,");
                    sb.append(list.size());
                    Iterator it = list.iterator();
                    while (it.hasNext()) {
                        VehicleSpeedSample speedSample = (VehicleSpeedSample) it.next();
                        sb.append(',');
                        sb.append(String.format(Locale.US, "%.2f",
                                Arrays.copyOf(new Object[]{(speedSample.elapsedMillis - j) / 1000.0}, 1)));
                        sb.append(',');
                        double d = speedSample.metersPerSecond;
                        if (d < 0.0d) {
                            d = 0.0d;
                        }
                        sb.append(String.format(Locale.US, "%.3f", Arrays.copyOf(new Object[]{Double.valueOf(d)}, 1)));
                    }
                    String sb2 = sb.toString();
                    int length = sb2.length();
                    // NMEA checksum: XOR of every character between '$' and '*'.
                    int checksum = 0;
                    for (int i = 0; i < length; i++) {
                        checksum ^= sb2.charAt(i);
                    }
                    // The final form is $, the body, *, the checksum as two uppercase hex digits,
                    // then CRLF.
                    sentence = ListUtils.join("$", sb2, "*",
                            String.format(Locale.US, "%02X", Arrays.copyOf(new Object[]{checksum}, 1)), "\r\n");
                }
            }
        }
        // The delegate's sentence comes first and ours is appended; if the delegate returns null,
        // only ours is returned, and that may itself be null.
        if (buildPascdSentence == null) {
            return sentence;
        }
        return buildPascdSentence.concat(sentence == null ? "" : sentence);
    }

    @Override // unnamed.LocationProvider
    public final void setFeatures(Set set) {
        // contains matches only when the Set holds Integer values.
        this.enabled = set.contains(4);
    }

    @Override // unnamed.LocationProvider
    public final boolean start() {
        boolean start = this.delegate.start();
        if (this.enabled) {
            synchronized (AppState.INSTANCE) {
                // Only a start with no scheduler present resets the shared samples, session, count
                // and initialized flag; later calls leave the running scheduler alone.
                if (AppState.scheduler == null) {
                    AppState.listeners.clear();
                    AppState.session = null;
                    AppState.connectionCount = 0;
                    AppState.initialized = false;
                    ScheduledExecutorService service = Executors.newSingleThreadScheduledExecutor(new NamedThreadFactory(18));
                    // The first run is immediate, and each later run begins 250 ms after the
                    // previous one ends.
                    service.scheduleWithFixedDelay(new DeadlineTask(14), 0L, 250L, TimeUnit.MILLISECONDS);
                    AppState.scheduler = service;
                    Log.i("DiPlay-BYD-Speed", "wheel speed started");
                }
            }
        }
        // Reports success when the delegate started or speed output is enabled.
        return start || this.enabled;
    }
}
