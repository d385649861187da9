package unnamed;

import android.view.accessibility.AccessibilityEvent;

/**
 * The accessibility side of a host view: a scheduled check (DispatchRunnable2 kind 1) lays the
 * view out and tells accessibility services that its content changed.
 */
public final class ComposeHostView {
    /** The host view, measured and laid out before each check. */
    public final AndroidOwnerView measureAndLayoutDelegate;
    /** Set while a check is posted and not yet run. */
    public boolean semanticsCheckScheduled;

    public ComposeHostView(AndroidOwnerView view) {
        this.measureAndLayoutDelegate = view;
    }

    /** Sends a content change event; the view sends it only while accessibility is on. */
    public final void checkForSemanticsChanges() {
        this.measureAndLayoutDelegate.sendAccessibilityEvent(AccessibilityEvent.TYPE_WINDOW_CONTENT_CHANGED);
    }
}
