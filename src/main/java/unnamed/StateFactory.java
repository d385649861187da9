package unnamed;

import android.os.Bundle;

/**
 * State helpers: create makes an observable state holding a value (structural equality);
 * pendingStart is the nanoTime of the last video start not yet measured (0 when none).
 */
public final class StateFactory {
    public static volatile long pendingStart;

    public static MutableState create(Object value) {
        return new MutableState(value, ReadableState.DEFAULT_POLICY);
    }

    public static Bundle readBundle(String key, Bundle bundle) {
        return bundle.getBundle(key);
    }

    public static void checkNotNull(Object reference, String message) {
        if (reference == null) {
            throw new NullPointerException(message);
        }
    }

    // value read as an unsigned 64-bit number.
    public static float component(long value) {
        if (value >= 0) {
            return (float) value;
        }
        return (float) (value >>> 1) * 2.0f + (float) (value & 1L);
    }

    /**
     * A state remembered in the current group that always holds the latest value given
     * (rememberUpdatedState): made on the first composition, updated on each later one.
     */
    public static MutableState remember(Object value, BitWriter composer) {
        Object remembered = composer.rememberedValue();
        if (remembered == hf0.a) {
            remembered = create(value);
            composer.updateRememberedValue(remembered);
        }
        MutableState state = (MutableState) remembered;
        state.setValue(value);
        return state;
    }
}
