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
        if (remembered == ComposerMarkers.a) {
            remembered = create(value);
            composer.updateRememberedValue(remembered);
        }
        MutableState state = (MutableState) remembered;
        state.setValue(value);
        return state;
    }

    /**
     * The decoration box of an outlined text field: a node laid out by DecorationBoxPolicy with
     * the container behind, the field's text (innerTextField) inset by padding and the trailing
     * icon at the end. This field has no label, placeholder or supporting text, so value, keyboard,
     * singleLine, enabled, interactionSource and colors reach the children through the lambdas the
     * caller built with them.
     */
    public static void basicField(String value, gg1 innerTextField, KeyboardSpec keyboard, ScrollConsumer trailing,
            boolean singleLine, boolean enabled, SharedEventChannel interactionSource, ContentPadding padding,
            ColorScheme colors, ScrollConsumer container, BitWriter composer, int changed, int changed1) {
        composer.startReplaceGroup(-1961001024);
        ThemeUtils.startLayoutNode(composer, new DecorationBoxPolicy(padding, container != null, trailing != null), CoroutineMarker.INSTANCE);
        // The children, in the order the policy expects them.
        if (container != null) {
            container.f(composer, 0);
        }
        innerTextField.f(composer, 0);
        if (trailing != null) {
            trailing.f(composer, 0);
        }
        composer.endGroup(true);
        composer.endGroup(false);
    }
}
