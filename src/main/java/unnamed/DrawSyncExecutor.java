/*
 * Runs a submitted task during the next draw of the host window by listening for draws on the
 * decor view's tree observer. execute keeps one pending task, replacing any that has not run yet,
 * and triggers a redraw. onDraw runs the task and may detach the listener. Detaching is posted to
 * run() because the tree observer does not allow removing a draw listener from inside its onDraw
 * callback.
 */
package unnamed;

import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewTreeObserver;

import java.util.concurrent.Executor;

public final class DrawSyncExecutor implements ViewTreeObserver.OnDrawListener, Runnable, Executor {
    public final BaseActivity2 host;
    public boolean attached;
    public Runnable pendingTask;
    /**
     * Ten seconds after creation, a draw with no pending task detaches the listener.
     */
    public final long deadlineMillis = SystemClock.uptimeMillis() + 10000L;

    public DrawSyncExecutor(BaseActivity2 host) {
        this.host = host;
        attached = false;
    }

    public final void attach(View window) {
        if (!attached) {
            attached = true;
            window.getViewTreeObserver().addOnDrawListener(this);
        }
    }

    @Override
    public final void execute(Runnable task) {
        pendingTask = task;
        View view = host.getWindow().getDecorView();

        if (attached) {
            // invalidate may only be called on the main thread; other threads use postInvalidate.
            if (Looper.myLooper() == Looper.getMainLooper()) {
                view.invalidate();
            } else {
                view.postInvalidate();
            }
        } else {
            view.postOnAnimation(new DispatchRunnable2(this, 22));
        }
    }

    @Override
    public final void onDraw() {
        if (pendingTask != null) {
            pendingTask.run();
            pendingTask = null;
            HotspotSession session = host.session;
            boolean isActive;

            synchronized (session.lock) {
                isActive = session.active;
            }

            if (isActive) {
                attached = false;
                host.getWindow().getDecorView().post(this);
            }
        } else if (SystemClock.uptimeMillis() > deadlineMillis) {
            attached = false;
            host.getWindow().getDecorView().post(this);
        }
    }

    @Override
    public final void run() {
        host.getWindow().getDecorView().getViewTreeObserver().removeOnDrawListener(this);
    }
}
