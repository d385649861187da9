/*
 * Coroutine body that turns the RescheduleReceiver component of this app's package on or off
 * according to a Boolean argument. f builds a fresh instance through create, which copies the
 * context and stores the flag, then runs invokeSuspend on it once.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;

import androidx.work.impl.background.systemalarm.RescheduleReceiver;

public final class RescheduleReceiverToggle extends CoroutineBase implements gg1 {
    public boolean enabled;
    public final Context context;

    public RescheduleReceiverToggle(Context context, CompletionCallback completionCallback) {
        super(2, completionCallback);
        this.context = context;
    }

    @Override
    public final Object f(Object bool, Object completionCallback) {
        // The Boolean is unboxed and boxed again into the same parameter, so a null argument
        // throws a NullPointerException here.
        bool = ((Boolean) bool).booleanValue();
        return ((RescheduleReceiverToggle) create((CompletionCallback) completionCallback, bool)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final CompletionCallback create(CompletionCallback completionCallback, Object bool) {
        // Each run gets its own instance, so one call's enabled flag never carries into another.
        RescheduleReceiverToggle toggle = new RescheduleReceiverToggle(this.context, completionCallback);
        toggle.enabled = (Boolean) bool;
        return toggle;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        boolean newState;
        NullChecks.throwOnFailure(obj);
        newState = this.enabled;
        String TAG = PackageStateSetter.TAG;
        Context context = this.context;
        PackageStateSetter.setComponentEnabled(context.getPackageManager(), new ComponentName(context, RescheduleReceiver.class), newState, ReceiverEnabledCheck.INSTANCE);
        return Unit.INSTANCE;
    }
}
