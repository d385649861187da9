package unnamed;

import android.util.Log;
import android.view.accessibility.AccessibilityEvent;

/** Argument and state checks, and warnings to the log. */
public final class AppUtils {
    private AppUtils() {
    }

    public static void checkStateNoArgs(boolean expression) {
        if (!expression) {
            throw new IllegalStateException();
        }
    }

    /** Throws IllegalStateException with message when expression is false. */
    public static void checkState(String message, boolean expression) {
        if (!expression) {
            throw new IllegalStateException(message);
        }
    }

    public static void checkArgument(boolean expression) {
        if (!expression) {
            throw new IllegalArgumentException();
        }
    }

    public static void checkArgument(String message, boolean expression) {
        if (!expression) {
            throw new IllegalArgumentException(message);
        }
    }

    public static void checkArgumentWithMessage(String message, boolean expression) {
        checkArgument(message, expression);
    }

    /** template's "%s" is replaced by value in the message. */
    public static void checkArgumentWithLong(boolean expression, String template, long value) {
        if (!expression) {
            throw new IllegalArgumentException(template.replace("%s", String.valueOf(value)));
        }
    }

    /** index must lie in 0 until size. */
    public static int checkElementIndex(int index, int size) {
        if (index < 0 || index >= size) {
            throw new IndexOutOfBoundsException("index (" + index + ") must be less than size (" + size + ") and not negative");
        }
        return index;
    }

    /** 0 <= start <= end <= size. */
    public static void checkPositionIndexes(int start, int end, int size) {
        if (start < 0 || end < start || end > size) {
            throw new IndexOutOfBoundsException("start " + start + ", end " + end + ", size " + size);
        }
    }

    public static void logWarning(String tag, String message) {
        Log.w(tag, message);
    }

    public static boolean areEqual(Object first, Object second) {
        return ObjectEquality.areEqual(first, second);
    }

    /**
     * A node's semantics (what accessibility reads of it) changed: the owner view tells the
     * accessibility services that its content changed. A detached node has no owner to tell.
     */
    public static void flushSnapshot(AbstractSubscriber node) {
        if (!node.attached) {
            return;
        }
        AndroidOwnerView owner = ProtocolUtils.requireLayoutNode(node).owner;
        if (owner != null) {
            owner.sendAccessibilityEvent(AccessibilityEvent.TYPE_WINDOW_CONTENT_CHANGED);
        }
    }
}
