/*
 * Static view compatibility helpers that choose platform calls on newer API levels and tag-,
 * reflection- or mapping-based fallbacks on older ones. Per-view state lives in view tags, while
 * reflection state sits in two static fields shared by every caller.
 * setAccessibilityDelegateCompat relies on getAccessibilityDelegate to see whether an
 * AccessibilityBridge is installed before clearing it.
 */
package unnamed;

import android.os.Build;
import android.util.SparseArray;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import com.ralbetia.app.R;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.WeakHashMap;

public abstract class ViewHelper {
    /**
     * Cached once found; reflectionFailed latches after any reflection error so later calls below
     * API 29 return null without retrying.
     */
    public static Field accessibilityDelegateField;
    public static boolean reflectionFailed;

    static {
        new WeakHashMap<>();
    }

    public static void addViewToOverlay(ViewGroup main, View overlay) {
        main.getOverlay().add(overlay);
        // Read after add, so the tag goes on whatever parent the overlay gave the view and points
        // back to main.
        View parent = (View) overlay.getParent();
        parent.setTag(R.id.view_tree_disjoint_parent, main);
    }

    /**
     * 按键分发
     */
    public static boolean dispatchUnhandledKeyEvent(View view, KeyEvent event) {
        if (Build.VERSION.SDK_INT >= 28) {
            return false;
        }
        ArrayList globalListeners = UnhandledKeyEventManager.listeners;
        // 管理按键的状态
        UnhandledKeyEventManager manager = (UnhandledKeyEventManager) view.getTag(R.id.tag_unhandled_key_event_manager);
        Reference handlerRef = null;
        // Created once per view and stored as its tag, so later events reuse the same key map and
        // last-event reference.
        if (manager == null) {
            manager = new UnhandledKeyEventManager();
            manager.registeredViews = null;
            manager.keyListeners = null;
            manager.rootRef = null;
            view.setTag(R.id.tag_unhandled_key_event_manager, manager);
        }

        // Each event is only processed once
        Reference lastEventRef = manager.rootRef;
        // The event is held weakly so the manager never keeps it alive; a repeat of the same event
        // object falls through to false.
        if (lastEventRef == null || lastEventRef.get() != event) {
            manager.rootRef = new WeakReference<>(event);
            SparseArray handlerMap = manager.keyListeners;
            if (handlerMap == null) {
                handlerMap = new SparseArray<>();
                manager.keyListeners = handlerMap;
            }
            // On key up the handler recorded for this key code is taken out of the map
            if (event.getAction() == KeyEvent.ACTION_UP) {
                int idx = handlerMap.indexOfKey(event.getKeyCode());
                if (idx >= 0) {
                    handlerRef = (WeakReference) handlerMap.valueAt(idx);
                    handlerMap.removeAt(idx);
                }
            }
            // Other actions, or a key up with no stored entry, only read the map, so the handler
            // stays registered.
            if (handlerRef == null) {
                handlerRef = (WeakReference) handlerMap.get(event.getKeyCode());
            }
            if (handlerRef != null) {
                View viewTarget = (View) handlerRef.get();
                // Returns false after ErrorReporter.report() when the target is attached with a
                // non-empty listener list; a cleared reference, detached target or missing or
                // empty list returns true.
                if (viewTarget != null && viewTarget.isAttachedToWindow()) {
                    ArrayList arrayList = (ArrayList) viewTarget.getTag(R.id.tag_unhandled_key_listeners);
                    if (arrayList != null) {
                        int lastIndex = arrayList.size() - 1;
                        if (lastIndex >= 0) {
                            arrayList.get(lastIndex);
                            ErrorReporter.report();
                            return false;
                        }
                    }
                }
                return true;
            }
        }
        return false;
    }

    public static View.AccessibilityDelegate getAccessibilityDelegate(View view) {
        if (Build.VERSION.SDK_INT >= 29) {
            return ViewCompatApi29.getAccessibilityDelegate(view);
        }
        // Before API 29 the delegate is only reachable through the hidden field
        if (!reflectionFailed) {
            try {
                if (accessibilityDelegateField == null) {
                    accessibilityDelegateField = View.class.getDeclaredField("mAccessibilityDelegate");
                    accessibilityDelegateField.setAccessible(true);
                }
                Object accessibilityDelegate = accessibilityDelegateField.get(view);
                // A null field value also fails instanceof and yields null.
                if (!(accessibilityDelegate instanceof View.AccessibilityDelegate)) {
                    return null;
                }
                return (View.AccessibilityDelegate) accessibilityDelegate;
            } catch (Throwable th) {
                reflectionFailed = true;
                return null;
            }
        }
        return null;
    }

    public static void performHapticFeedbackCompat(View view, int feedbackConstant) {
        // -1 means no feedback: passed in or produced by the mapping, it skips
        // performHapticFeedback.
        int i = -1;
        if (feedbackConstant != -1) {
            i = feedbackConstant;
            // Constants unknown to older platforms are mapped to older equivalents
            if (Build.VERSION.SDK_INT < 34) {
                // The steps run in order, each on the previous result: e.g. on API 26, 21 becomes
                // 6, matches no later rule and is performed as 6; on API 25, 8 becomes -1 and
                // nothing runs.
                switch (feedbackConstant) {
                    case 21:
                    case 23:
                    case 26:
                        i = 6;
                        break;
                    case 22:
                    case 24:
                    case 27:
                        i = 4;
                        break;
                    case 25:
                        i = 0;
                        break;
                }
            }
            if (Build.VERSION.SDK_INT < 30) {
                if (i == 12 || i == 16) {
                    i = 1;
                } else if (i == 13) {
                    i = 6;
                } else if (i == 17) {
                    i = 0;
                }
            }
            if (Build.VERSION.SDK_INT < 27 && (i == 7 || i == 8 || i == 9)) {
                i = -1;
            }
        }
        if (i == -1) {
            return;
        }
        view.performHapticFeedback(i);
    }

    public static void setAccessibilityDelegateCompat(View view, AccessibilityDelegateCompat delegateCompat) {
        // When clearing the delegate while the current one is an AccessibilityBridge, a new AccessibilityDelegateCompat is
        // installed instead of null.
        if (delegateCompat == null && (getAccessibilityDelegate(view) instanceof AccessibilityBridge)) {
            delegateCompat = new AccessibilityDelegateCompat();
        }
        // Importance 0 is raised to 1 before installing; other values are left as set.
        if (view.getImportantForAccessibility() == 0) {
            view.setImportantForAccessibility(1);
        }
        // The platform receives the compat object's i field, or null when no compat delegate
        // remains.
        view.setAccessibilityDelegate(delegateCompat == null ? null : delegateCompat.i);
    }
}
