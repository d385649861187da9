/*
 * Enlarges or shrinks a StreamConfig's size according to a quality percentage, scaling the view
 * and safe insets to match. normalizeQuality maps any unlisted quality to 100, and resize returns
 * the config unchanged at 100.
 */
package unnamed;

import java.util.List;

public abstract class ImageScaler {
    public static final List VALID_QUALITIES = ArrayConversions.asList(new Integer[]{75, 85, 100, 115});
    
    public static StreamConfig resize(StreamConfig config, int newQuality) {
        int height = config.height;
        int percent = normalizeQuality(newQuality);
        if (percent != 100) {
            int width = config.width;
            if (width <= 0 || height <= 0) {
                Requirements.fail("Failed requirement.");
                return null;
            }
            long divisor = percent;
            // Scale by 100 / percent and round up to an even size
            int scaledWidth = (int) ((width * 100L / divisor + 1L) / 2L * 2L);
            int scaledHeight = (int) ((height * 100L / divisor + 1L) / 2L * 2L);
            // Upscaling (percent above 100) is never bounded, while downscaling is kept only
            // within 3840 by 2160 in either orientation. Otherwise the original config is
            // returned.
            if (percent >= 100 || Math.max(scaledWidth, scaledHeight) <= 3840 && Math.min(scaledWidth, scaledHeight) <= 2160) {
                return StreamConfig.copy(config, scaledWidth, scaledHeight, null, null,
                        scaleRect(scaledHeight, config, scaledWidth, config.viewInsets),
                        scaleRect(scaledHeight, config, scaledWidth, config.safeInsets), null, null, 0, null, false,
                        32572);
            }
        }
        return config;
    }
    
    public static final AirPlayInsets scaleRect(int newHeight, StreamConfig config, int newWidth, AirPlayInsets insets) {
        int height = config.height;
        if (insets != null) {
            double top = insets.top;
            double targetHeight = newHeight;
            int width = config.width;
            // Each inset scales by the ratio of new to old size on its own axis. For example, top
            // 40 at height 720 becomes about 47 at height 848.
            int scaledTop = Rounding.roundToInt(top * targetHeight / height);
            int scaledBottom = Rounding.roundToInt(insets.bottom * targetHeight / height);
            double left = insets.left;
            double targetWidth = newWidth;
            double sourceWidth = width;
            int scaledLeft = Rounding.roundToInt(left * targetWidth / sourceWidth);
            int scaledRight = Rounding.roundToInt(insets.right * targetWidth / sourceWidth);
            return new AirPlayInsets(scaledTop, scaledBottom, scaledLeft, scaledRight);
        }
        // Absent insets stay absent.
        return null;
    }

    // Falls back to 100 for qualities outside VALID_QUALITIES
    public static int normalizeQuality(int quality) {
        Integer value = quality;
        if (!VALID_QUALITIES.contains(quality)) {
            value = null;
        }
        if (value != null) {
            return value;
        }
        return 100;
    }
}
