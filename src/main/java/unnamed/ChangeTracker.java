package unnamed;

import android.view.accessibility.AccessibilityEvent;

import java.util.LinkedHashMap;

/**
 * Reports the changed layout nodes of an owner view to the platform. A change is scheduled under
 * its node's id, so the changes one node makes before the next report count once; each report
 * tells accessibility that the view's content changed.
 */
public final class ChangeTracker {
    public final AndroidOwnerView view;
    public final Platform platform;

    public ChangeTracker(AndroidOwnerView view) {
        this.view = view;
        this.platform = new Platform(view);
    }

    /** Reports that node changed. */
    public final void onNodeChanged(LayoutTreeNode node) {
        if (this.view.isAttachedToWindow()) {
            this.view.sendAccessibilityEvent(AccessibilityEvent.TYPE_WINDOW_CONTENT_CHANGED);
        }
    }

    /** The platform side of the tracker: its dispatcher runs the scheduled changes on the view's thread. */
    public static final class Platform {
        public final NodeDispatcher dispatcher;

        public Platform(AndroidOwnerView view) {
            this.dispatcher = new NodeDispatcher(view);
        }
    }

    /** Holds one pending task per node id and runs them all in one pass posted to the view. */
    public static final class NodeDispatcher implements Runnable {
        private final AndroidOwnerView view;
        private final LinkedHashMap<Integer, Runnable> pending = new LinkedHashMap<>();

        public NodeDispatcher(AndroidOwnerView view) {
            this.view = view;
        }

        /** Schedules task for node id; a task already pending for id is replaced. */
        public final void schedule(int id, Runnable task) {
            boolean post;
            synchronized (this.pending) {
                post = this.pending.isEmpty();
                this.pending.put(id, task);
            }
            if (post) {
                this.view.post(this);
            }
        }

        @Override
        public final void run() {
            Runnable[] tasks;
            synchronized (this.pending) {
                tasks = this.pending.values().toArray(new Runnable[0]);
                this.pending.clear();
            }
            for (Runnable task : tasks) {
                task.run();
            }
        }
    }
}
