/*
 * Computes a stream layout from the source size, a scale percentage, a position offset and a set
 * of flag bits. Selected flag bits first reset some inputs or pick the padding. The code then
 * derives two dimensions rounded to multiples of 8, places an anchor point as percentages (taken
 * from explicit overrides or from the padding centre plus a stepped offset), and turns the room
 * left around that anchor into pixel insets. Everything is packed into one StreamConfig together
 * with the mode tag.
 */
package unnamed;

import java.util.List;

public final class ChartLayout {
    public static final AirPlayInsets largePadding = new AirPlayInsets(16, 25, 35, 36);
    public static final AirPlayInsets smallPadding = new AirPlayInsets(8, 8, 8, 8);
    public static final IntRange xRange = new IntRange(-4, 4, 1);
    public static final IntRange yRange = new IntRange(-3, 3, 1);
    public static final List xDefaults = CollectionUtils.toList(MathUtils.withStep(new IntRange(5, 95, 1), 1));
    public static final List yDefaults = CollectionUtils.toList(MathUtils.withStep(new IntRange(5, 95, 1), 1));
    public static final List sizeOptions = ListUtils.listOf(new Integer[]{100, 83, 67, 125});

    public static StreamConfig createLayout(int sourceWidth, int sourceHeight, int scalePercent, int xValue,
                                            int yValue, DashboardContent mode, Integer xOverride, Integer yOverride,
                                            int flags) {
        // Bits 8, 16, 64 and 128 each drop one argument to its default (offset 0 or no override),
        // bit 32 forces MAP mode, and bit 256 chooses the large padding over the small one.
        if ((flags & 8) != 0) {
            xValue = 0;
        }
        if ((flags & 16) != 0) {
            yValue = 0;
        }
        DashboardContent layoutMode = (flags & 32) != 0 ? DashboardContent.MAP : mode;
        if ((flags & 64) != 0) {
            xOverride = null;
        }
        if ((flags & 128) != 0) {
            yOverride = null;
        }
        AirPlayInsets padding = (flags & 256) != 0 ? largePadding : smallPadding;
        int bottom = padding.bottom;
        int top = padding.top;
        int right = padding.right;
        int left = padding.left;
        // Both sides are rounded to multiples of 8, with 8 as the minimum.
        int width = (int) (Math.round(MathUtils.clampInt(scalePercent, 25, 150) * sourceHeight / 100.0 / 8.0) * 8L);
        if (width < 8) width = 8;
        int rawHeight = (int) (Math.round(sourceWidth * (double) width / sourceHeight / 8.0) * 8L);
        if (rawHeight < 8) rawHeight = 8;
        // For example, with scalePercent 100, sourceHeight 480 and sourceWidth 800, width becomes
        // 480, rawHeight becomes 800 and secondary becomes round(292*480/800) = 175.
        int secondary = (int) Math.round(292.0 * width / rawHeight);

        EdgeDistance anchorPercents;
        // Overrides are used only when both are present; a single override is ignored and the
        // offset path is taken.
        if (xOverride != null && yOverride != null) {
            anchorPercents = new EdgeDistance(
                    (double) MathUtils.clampInt(xOverride, 5, 95),
                    (double) MathUtils.clampInt(yOverride, 5, 95));
        } else {
            // The base is the midpoint between the left and right padding percentages, and each
            // clamped step of xValue moves it 10 points. With small padding (8 each) and xValue 2,
            // this gives 50 + 20 = 70.
            double modeCenterX = (double)((100 - right) + left) / 2.0 + (double)(MathUtils.clampToSpan(xValue, xRange) * 10);
            double modeCenterY = (double)((100 - bottom) + top) / 2.0 + (double)(MathUtils.clampToSpan(yValue, yRange) * 10);
            anchorPercents = new EdgeDistance(
                    MathUtils.clampDouble(modeCenterX, 5.0, 95.0),
                    MathUtils.clampDouble(modeCenterY, 5.0, 95.0));
        }

        double anchorX = ((Number)anchorPercents.first).doubleValue();
        double anchorY = ((Number)anchorPercents.second).doubleValue();
        double centerX = 100.0 - anchorX;
        double centerY = 100.0 - anchorY;
        // The offset is limited by the distance to either edge and by half of the padded span, so
        // a box centred on the anchor stays within 0..100. For anchorX 70 with small padding:
        // min(30, 70, 42) = 30.
        double maxOffsetX = Math.min(centerX, Math.min(anchorX, (double)(100 - right - left) / 2.0));
        double maxOffsetY = Math.min(centerY, Math.min(anchorY, (double)(100 - bottom - top) / 2.0));

        // The vertical insets are scaled by width and the horizontal ones by rawHeight. With
        // anchorX 70, offset 30 and rawHeight 800, the third inset is (70-30)*8 = 320 and the
        // fourth is 0.
        return new StreamConfig(
                rawHeight,
                width,
                292,
                secondary,
                30,
                0,
                new AirPlayInsets(
                        (int)((anchorY - maxOffsetY) * (double)width / 100.0),
                        (int)((centerY - maxOffsetY) * (double)width / 100.0),
                        (int)((anchorX - maxOffsetX) * (double)rawHeight / 100.0),
                        (int)((centerX - maxOffsetX) * (double)rawHeight / 100.0)),
                layoutMode.tag,
                30784);
    }
}
