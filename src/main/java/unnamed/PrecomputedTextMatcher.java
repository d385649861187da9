/*
 * LockCache variant that passes its mode and flag to the parent and accepts text only when it is
 * an android PrecomputedText instance.
 */
package unnamed;

import android.text.PrecomputedText;

public final class PrecomputedTextMatcher extends LockCache {
    public PrecomputedTextMatcher(int mode, boolean enabled) {
        super(mode, enabled);
    }

    @Override
    public final boolean isPrecomputedText(CharSequence charSequence) {
        if (!(charSequence instanceof PrecomputedText)) {
            return false;
        }
        return true;
    }
}
