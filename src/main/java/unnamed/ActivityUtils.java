package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * Helpers for activities, bundles, night mode, hit tests and coroutine failures.
 */
public final class ActivityUtils {
    // A job whose completion waits for its children.
    public static final Object PENDING = new MarkerSymbol("COMPLETING_WAITING_CHILDREN", 0);
    // NOT_RESTRICTED, TRUSTED and NOT_VPN: the capabilities every network request starts with.
    public static final int[] DEFAULT_CAPABILITIES = {13, 14, 15};

    public static void closeActivity(Activity activity) {
        activity.finish();
    }

    public static boolean isNightMode(Context context) {
        int nightMode = context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
        return nightMode == Configuration.UI_MODE_NIGHT_YES;
    }

    // True when (x, y) lies inside bounds, edges included.
    public static boolean isWithin(TextBounds bounds, float x, float y) {
        return x >= bounds.left && x <= bounds.right && y >= bounds.top && y <= bounds.bottom;
    }

    // A bundle of the key-value pairs; values of other types than these are rejected.
    public static Bundle bundleOf(EdgeDistance[] pairs) {
        Bundle bundle = new Bundle(pairs.length);
        for (EdgeDistance pair : pairs) {
            String key = (String) pair.first;
            Object value = pair.second;
            if (value == null) {
                bundle.putString(key, null);
            } else if (value instanceof Boolean) {
                bundle.putBoolean(key, (Boolean) value);
            } else if (value instanceof Integer) {
                bundle.putInt(key, (Integer) value);
            } else if (value instanceof Long) {
                bundle.putLong(key, (Long) value);
            } else if (value instanceof Float) {
                bundle.putFloat(key, (Float) value);
            } else if (value instanceof Double) {
                bundle.putDouble(key, (Double) value);
            } else if (value instanceof CharSequence) {
                bundle.putCharSequence(key, (CharSequence) value);
            } else if (value instanceof Bundle) {
                bundle.putBundle(key, (Bundle) value);
            } else if (value instanceof Parcelable) {
                bundle.putParcelable(key, (Parcelable) value);
            } else if (value instanceof Serializable) {
                bundle.putSerializable(key, (Serializable) value);
            } else {
                throw new IllegalArgumentException("Illegal value type " + value.getClass().getCanonicalName() + " for key \"" + key + '"');
            }
        }
        return bundle;
    }

    /**
     * Hands a failure that escaped a coroutine to the context's exception handler, or else to the
     * thread's uncaught exception handler.
     */
    public static void handleException(CoroutineContext2 context, Throwable exception) {
        Object handler = context.fold(new Function2() {
            @Override
            public Object invoke(Object found, Object element) {
                return found == null && element instanceof ContextExceptionHandler ? element : found;
            }
        }, null);
        if (handler != null) {
            try {
                ((ContextExceptionHandler) handler).handleException(context, exception);
                return;
            } catch (Throwable handlerFailure) {
                if (handlerFailure != exception) {
                    exception.addSuppressed(handlerFailure);
                }
            }
        }
        Thread thread = Thread.currentThread();
        Thread.UncaughtExceptionHandler uncaught = thread.getUncaughtExceptionHandler();
        if (uncaught != null) {
            uncaught.uncaughtException(thread, exception);
        }
    }
}
