package unnamed;

import android.os.Bundle;
import android.text.Spanned;

/**
 * Bundle form of a custom span: where it lies in the text, its flags, its type code and its
 * own data.
 */
public final class SpanBundles {
    public static final String KEY_START = Integer.toString(0, 36);
    public static final String KEY_END = Integer.toString(1, 36);
    public static final String KEY_FLAGS = Integer.toString(2, 36);
    public static final String KEY_TYPE = Integer.toString(3, 36);
    public static final String KEY_DATA = Integer.toString(4, 36);

    private SpanBundles() {
    }

    public static Bundle packSpan(Spanned text, Object span, int type, Bundle data) {
        Bundle bundle = new Bundle();
        bundle.putInt(KEY_START, text.getSpanStart(span));
        bundle.putInt(KEY_END, text.getSpanEnd(span));
        bundle.putInt(KEY_FLAGS, text.getSpanFlags(span));
        bundle.putInt(KEY_TYPE, type);
        if (data != null) {
            bundle.putBundle(KEY_DATA, data);
        }
        return bundle;
    }
}
