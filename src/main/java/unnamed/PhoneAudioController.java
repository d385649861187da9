package unnamed;

import java.util.EnumSet;
import java.util.Set;

/**
 * Keeps the car in its phone audio state while some source needs it. activeSources is changed
 * under lock; PhoneAudioStateTask then places or ends the telecom call that selects the state.
 */
public final class PhoneAudioController {
    public final Object lock = new Object();
    public final Set<PhoneAudioSource> activeSources = EnumSet.noneOf(PhoneAudioSource.class);
    public final FragmentCallback callback;
    public final Object audioState;
    // Gives the current time in milliseconds; read when Telecom refuses the call.
    public final ValueProvider3 clock;
    public ScheduledTask recheck;
    public boolean phoneAudioOn;
    public long lastRefusalTime;
    // Call features switched on for this controller; none by default.
    public final Set<CallFeature> featureFlags = EnumSet.noneOf(CallFeature.class);

    public PhoneAudioController(FragmentCallback callback, Object audioState, ValueProvider3 clock) {
        this.callback = callback;
        this.audioState = audioState;
        this.clock = clock;
    }

    public final boolean isCallAudioNeeded() {
        synchronized (this.lock) {
            return !this.activeSources.isEmpty();
        }
    }

    // True while the phone audio state is held, that is while the telecom call is placed.
    public final boolean isTracking() {
        synchronized (this.lock) {
            return this.phoneAudioOn;
        }
    }
}
