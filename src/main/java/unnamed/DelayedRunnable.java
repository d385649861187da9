package unnamed;

import android.view.View;

/**
 * A Runnable whose work is chosen by kind:
 * 15 runs target, a network-type listener record (it delivers the current type itself);
 * 16 calls target, a ValueProvider3, and drops its value;
 * 20 redraws target, a view;
 * 21 is the delayed pause of the process lifecycle: with no activity resumed it sends ON_PAUSE,
 * and with none started after a pause it sends ON_STOP.
 */
public final class DelayedRunnable implements Runnable {
    public final Object target;
    public final int kind;

    public DelayedRunnable(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 15:
                ((Runnable) this.target).run();
                return;
            case 16:
                ((ValueProvider3) this.target).provide();
                return;
            case 20:
                ((View) this.target).invalidate();
                return;
            case 21: {
                StartStopDispatcher dispatcher = (StartStopDispatcher) this.target;
                // startCount counts resumed activities and stopCount started ones;
                // pendingResume records that ON_PAUSE was sent, dispatchEnabled that ON_STOP was.
                if (dispatcher.startCount == 0) {
                    dispatcher.pendingResume = true;
                    dispatcher.lifecycleRegistry.handleLifecycleEvent(LifecycleEvent.ON_PAUSE);
                }
                if (dispatcher.stopCount == 0 && dispatcher.pendingResume) {
                    dispatcher.lifecycleRegistry.handleLifecycleEvent(LifecycleEvent.ON_STOP);
                    dispatcher.dispatchEnabled = true;
                }
                return;
            }
            default:
                throw new IllegalStateException("Unknown DelayedRunnable kind " + this.kind);
        }
    }
}
