/*
 * Tracks phone call audio. initialize creates one shared PhoneAudioController, then switches
 * voice-over-IP call watching on or off to match the current setting. Watching registers recording
 * and playback callbacks with AudioManager; stopping unregisters them, drops the VOIP_APP source
 * from the tracker and queues a state update. All three methods synchronize on the singleton, so
 * tracker and voipWatcher change under one monitor.
 */
package unnamed;

import android.content.Context;
import android.media.AudioManager;
import android.os.Build;
import android.os.Handler;
import android.util.Log;

import java.util.Objects;
import java.util.concurrent.ScheduledExecutorService;

public final class VoipCallWatcher {
    public static final VoipCallWatcher INSTANCE = new VoipCallWatcher();
    /**
     * Created on first getValue and used to run the state update after watching stops.
     */
    public static final LazyValue callbackExecutor = new LazyValue(new SchedulerSupplier(26));
    public static volatile PhoneAudioController tracker;
    public static AudioActivityMonitor voipWatcher;
    public static volatile boolean voipCallActive;

    public final synchronized void initialize(Context context) {
        Context applicationContext = context.getApplicationContext();
        // The tracker is built once; later calls only re-evaluate watching.
        if (tracker == null) {
            Objects.requireNonNull(applicationContext);
            tracker = new PhoneAudioController(new FragmentCallback(applicationContext), new SteeringManifestParser(), new ContextCallback(applicationContext, 8));
        }
        updateWatching(applicationContext);
    }

    /**
     * Reads the phone audio route settings: the tracker is made if needed, holds the CarPlay call
     * feature while the route is on, and watching other apps' calls follows its own setting.
     */
    public final synchronized void reload(Context context) {
        initialize(context);
        // A missing preference reads as false, so the call feature flag is off by default. The
        // flag is added or removed under the tracker's own lock.
        boolean route = context.getSharedPreferences("diplay_byd_outputs", Context.MODE_PRIVATE).getBoolean("phone_audio_route_experimental", false);
        PhoneAudioController audioTracker = tracker;
        synchronized (audioTracker.lock) {
            if (route) {
                audioTracker.featureFlags.add(CallFeature.CARPLAY_CALL);
            } else {
                audioTracker.featureFlags.remove(CallFeature.CARPLAY_CALL);
            }
        }
    }

    public final synchronized void updateWatching(Context context) {
        // registerAudioPlaybackCallback exists only from API 26, so below that level watching is
        // always off, whatever the setting.
        boolean watch = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && PhoneAudioSupport.isWatchEnabled(context);
        // Only a change of state acts: an existing watcher is not rebuilt, and an absent one is
        // not torn down.
        if (watch && voipWatcher == null) {
            AudioActivityMonitor monitor = new AudioActivityMonitor(context, new MultiFunction(21));
            Handler handler = (Handler) monitor.handler;
            AudioManager audioManager = (AudioManager) monitor.audioManager;
            if (audioManager != null) {
                // Callbacks are delivered on the monitor's handler. Without an AudioManager, the
                // monitor is still stored but nothing is registered.
                audioManager.registerAudioRecordingCallback((RecordingWatcher) monitor.recordingCallback, handler);
                audioManager.registerAudioPlaybackCallback((PlaybackWatcher) monitor.playbackCallback, handler);
                // Feeding in the currently active configurations sets the initial state at once
                // rather than waiting for the next change callback.
                monitor.onConfigurationsChanged(audioManager.getActiveRecordingConfigurations(), audioManager.getActivePlaybackConfigurations());
            }
            voipWatcher = monitor;
            Log.i("DiPlay-PhoneAudio", "watching for voice-over-IP calls in other apps");
        } else if (!watch && voipWatcher != null) {
            AudioActivityMonitor monitor = voipWatcher;
            if (monitor != null) {
                AudioManager audioManager = (AudioManager) monitor.audioManager;
                if (audioManager != null) {
                    audioManager.unregisterAudioRecordingCallback((RecordingWatcher) monitor.recordingCallback);
                }
                if (audioManager != null) {
                    audioManager.unregisterAudioPlaybackCallback(ApiCompat.asPlaybackCallback((PlaybackWatcher) monitor.playbackCallback));
                }
                voipWatcher = null;
                PhoneAudioController audioTracker = tracker;
                if (audioTracker != null) {
                    // The VOIP_APP source is removed under the tracker's lock, the same lock
                    // reload uses for featureFlags. A state task is then queued on the callback
                    // executor.
                    PhoneAudioSource kind = PhoneAudioSource.VOIP_APP;
                    synchronized (audioTracker.lock) {
                        audioTracker.activeSources.remove(kind);
                    }
                    ((ScheduledExecutorService) callbackExecutor.getValue()).execute(new TaskRunner(new PhoneAudioStateTask(audioTracker, 0), 16));
                }
            }
        }
    }
}
