package unnamed;

import android.text.StaticLayout;

/** StaticLayout.Builder calls added in API 28. */
public final class LayoutCompat {
    private LayoutCompat() {
    }

    /** Whether the line height also makes room for the fallback fonts' ascent and descent. */
    public static void setFallbackLineSpacing(StaticLayout.Builder builder, boolean useFallbackLineSpacing) {
        builder.setUseLineSpacingFromFallbacks(useFallbackLineSpacing);
    }
}
