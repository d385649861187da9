package unnamed;

import android.content.Context;

/** A queued retry of a call display update; it runs only while the call is still current. */
public final class ScheduledRetry implements Runnable {
    public final CarPlayCallCard call;
    public final Context context;

    public ScheduledRetry(CarPlayCallCard call, Context context) {
        this.call = call;
        this.context = context;
    }

    @Override
    public final void run() {
        CarPlayCallWatcher.retryScheduled = false;
        if (ObjectEquality.areEqual(call, CarPlayCallWatcher.currentCall())) {
            CarPlayCallWatcher.updateCallState(call, context);
        }
    }
}
