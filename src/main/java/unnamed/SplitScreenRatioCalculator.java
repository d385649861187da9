/*
 * Works out, for portrait or landscape, the screen fractions a split-screen area should take, as
 * an EdgeDistance pair, or null when the feature is off. It first derives fractions from the
 * screen size, insets and bottom margin, then lets fractions saved in shared preferences override
 * them, and otherwise falls back to half the screen on one axis. Finally it rescales the pair from
 * screen pixels to the target size for that orientation, capping each part at 1.
 */
package unnamed;

import android.content.Context;

import com.evvelin.xcertplay.CarPlayHostActivity;

public final class SplitScreenRatioCalculator implements Function1 {
    public final CarPlayHostActivity activity;
    public final boolean disabled;
    public final EdgeDistance portraitRatio;
    public final EdgeDistance landscapeRatio;
    public final int screenWidth;
    public final int screenHeight;
    public final int leftInset;
    public final int rightInset;
    public final int bottomMargin;

    public SplitScreenRatioCalculator(CarPlayHostActivity activity, boolean disabled, EdgeDistance portraitRatio, EdgeDistance landscapeRatio, int screenWidth, int screenHeight, int leftInset, int rightInset, int bottomMargin) {
        this.activity = activity;
        this.disabled = disabled;
        this.portraitRatio = portraitRatio;
        this.landscapeRatio = landscapeRatio;
        this.screenWidth = screenWidth;
        this.screenHeight = screenHeight;
        this.leftInset = leftInset;
        this.rightInset = rightInset;
        this.bottomMargin = bottomMargin;
    }

    @Override // unnamed.Function1
    public final Object invoke(Object obj) {
        // Expects a Boolean argument, true meaning portrait; any other type fails the cast.
        boolean portrait = ((Boolean) obj).booleanValue();
        Float one = Float.valueOf(1.0f);
        EdgeDistance result = null;
        Context context = this.activity;
        // Returns null, meaning no split, unless the stored enabled flag is true and this
        // calculator was not built as disabled.
        if (!context.getSharedPreferences("diplay_split_screen", Context.MODE_PRIVATE).getBoolean("enabled", false) || this.disabled) {
            return null;
        }
        EdgeDistance size = portrait ? this.portraitRatio : this.landscapeRatio;
        int width = this.screenWidth;
        int height = this.screenHeight;
        if (width > 0 && height > 0) {
            int left = this.leftInset;
            if (left < 0) {
                left = 0;
            }
            int right = this.rightInset;
            // Negative insets and a negative margin count as zero.
            int insets = left + (right >= 0 ? right : 0);
            int bottom = this.bottomMargin;
            if (bottom < 0) {
                bottom = 0;
            }
            // Halves are taken in whole pixels before dividing
            EdgeDistance computed = portrait
                    ? new EdgeDistance(one, Float.valueOf((float) (((width - insets) - bottom) / 2) / width))
                    : new EdgeDistance(Float.valueOf((float) ((width - bottom) / 2) / width), Float.valueOf((float) (height - insets) / height));
            float computedHorizontal = ((Number) computed.first).floatValue();
            // A computed pair is kept only if both parts lie in [0.1, 1]. For example, portrait
            // width 1080 with insets 40+40 and bottom 100 gives (1080-80-100)/2=450, and
            // 450/1080≈0.417.
            if (0.1f <= computedHorizontal && computedHorizontal <= 1.0f) {
                float computedVertical = ((Number) computed.second).floatValue();
                if (0.1f <= computedVertical && computedVertical <= 1.0f) {
                    result = computed;
                }
            }
        }
        String orientation = portrait ? "portrait" : "landscape";
        float savedWidth = context.getSharedPreferences("diplay_split_screen", Context.MODE_PRIVATE).getFloat(orientation.concat("_screen_width"), 0.0f);
        float savedHeight = context.getSharedPreferences("diplay_split_screen", Context.MODE_PRIVATE).getFloat(orientation.concat("_screen_height"), 0.0f);
        // Saved fractions win only when both lie in [0.1, 1]. A missing key reads as 0, which
        // fails this check, so absent values never override.
        if (0.1f <= savedWidth && savedWidth <= 1.0f && 0.1f <= savedHeight && savedHeight <= 1.0f) {
            result = new EdgeDistance(Float.valueOf(savedWidth), Float.valueOf(savedHeight));
        } else if (result == null) {
            result = portrait ? new EdgeDistance(one, Float.valueOf(0.5f)) : new EdgeDistance(Float.valueOf(0.5f), one);
        }
        // Portrait swaps the spans, so the first fraction scales the height. For example, 0.5 of
        // height 1920 over a target width of 1280 gives 0.75, and anything above 1 becomes 1. If
        // any span or target is not positive, the pair is returned unscaled.
        int horizontalSpan = portrait ? height : width;
        int verticalSpan = portrait ? width : height;
        int targetWidth = ((Number) size.first).intValue();
        int targetHeight = ((Number) size.second).intValue();
        if (horizontalSpan > 0 && verticalSpan > 0 && targetWidth > 0 && targetHeight > 0) {
            float horizontal = (((Number) result.first).floatValue() * horizontalSpan) / targetWidth;
            Float clampedHorizontal = horizontal > 1.0f ? one : Float.valueOf(horizontal);
            float vertical = (((Number) result.second).floatValue() * verticalSpan) / targetHeight;
            Float clampedVertical = !(vertical > 1.0f) ? Float.valueOf(vertical) : one;
            return new EdgeDistance(clampedHorizontal, clampedVertical);
        }
        return result;
    }
}
