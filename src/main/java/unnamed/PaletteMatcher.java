/*
 * Maps a pixel array to a 1-based palette index, or null. A hue histogram of 24 buckets of 15
 * degrees each is built from opaque, colourful pixels, each weighted by saturation times
 * brightness. The weighted average colour of the heaviest bucket is then matched to the closest
 * saturated PALETTE entry, using hue distance plus 3 times the saturation difference. If no pixel
 * counts as colourful, a majority of light grey pixels gives 29 or 30; any other case returns
 * null.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public abstract class PaletteMatcher {

    /**
     * hueOf and saturationOf read each entry as 0xRRGGBB; list position 0 is returned as 1.
     */
    public static final List PALETTE = Lists.listOf(new Integer[]{
            11029697, 7419571, 2242476, 2258102, 2327736, 2722993, 2335670,
            2340536, 4896945, 8501425, 8304819, 8696988, 6532481, 3188055,
            8762719, 10859366, 12105341, 12101492, 11973999, 11908689, 12104275,
            11507765, 11764811, 11890768, 12084561, 12067404, 11682665, 11953523,
            12105912, 10991032, 8958904
    });

    public static Integer matchPaletteIndex(int[] pixels) {
        double[] weights = new double[24];
        double[] rSums = new double[24];
        double[] gSums = new double[24];
        double[] bSums = new double[24];

        for (int opaquePixel : pixels) {
            // Pixels whose alpha is below 128 are skipped.
            if (opaquePixel >>> 24 < 0x80) continue;

            int red = (opaquePixel >>> 16) & 0xFF;
            int green = (opaquePixel >>> 8) & 0xFF;
            int blue = opaquePixel & 0xFF;

            int maxColor = Math.max(red, Math.max(green, blue));
            int minColor = Math.min(red, Math.min(green, blue));

            double saturation = maxColor == 0 ? 0.0 : (double) (maxColor - minColor) / maxColor;

            // Dark pixels (max below 32), greyish ones (saturation below 0.2) and near-white ones
            // (min above 230) are left out of the histogram.
            if (maxColor < 32 || saturation < 0.2 || minColor > 230) continue;

            // Hue lies in [0, 360), so dividing by 15 gives 0 to 23; for example hue 200 falls in
            // bucket 13.
            int bucket = RangesKt.coerceIn((int) (rgbToHue(red, green, blue) / 15.0), 0, 23);
            // Example: (255, 0, 0) weighs 1.0, while (128, 64, 64) has saturation 0.5 and weighs
            // 0.5 * 128 / 255, about 0.25.
            double weight = (saturation * maxColor) / 255.0;
            weights[bucket] += weight;
            rSums[bucket] += red * weight;
            gSums[bucket] += green * weight;
            bSums[bucket] += blue * weight;
        }

        Integer dominantBucket = null;
        double maxWeight = 0.0;
        Iterator iterator = new IntRange(0, 23, 1).iterator();
        while (((IntRangeIterator) iterator).more) {
            int bucketIndex = ((Number) ((IntIterator) iterator).next()).intValue();
            // A later bucket wins only if it is strictly heavier, so on a tie the lowest index
            // stays.
            if (dominantBucket == null || Double.compare(maxWeight, weights[bucketIndex]) < 0) {
                dominantBucket = bucketIndex;
                maxWeight = weights[bucketIndex];
            }
        }

        Integer matchedColor = null;
        if (dominantBucket != null && weights[dominantBucket] != 0.0) {
            int rAvg = (int) (rSums[dominantBucket] / weights[dominantBucket]);
            int gAvg = (int) (gSums[dominantBucket] / weights[dominantBucket]);
            int bAvg = (int) (bSums[dominantBucket] / weights[dominantBucket]);
            // Example: one bucket filled only by (200, 40, 40) averages back to 0xFFC82828.
            matchedColor = 0xFF000000 | (rAvg << 16) | (gAvg << 8) | bAvg;
        }

        if (matchedColor != null) {
            int colorInt = matchedColor;

            double colorHue = hueOf(colorInt);
            double colorSat = saturationOf(colorInt);

            List paletteList = PALETTE;
            IntRange indices = Lists.indices(paletteList);
            // Only palette entries with saturation of at least 0.2 take part.
            List highSatIndices = new ArrayList();

            Iterator satIter = indices.iterator();
            while (((IntRangeIterator) satIter).more) {
                Object idx = ((IntIterator) satIter).next();
                int paletteColor = ((Number) paletteList.get(((Number) idx).intValue())).intValue();
                if (saturationOf(paletteColor) >= 0.2) {
                    highSatIndices.add(idx);
                }
            }

            Iterator finalIter = highSatIndices.iterator();
            if (finalIter.hasNext()) {
                int closestIdx = ((Number) finalIter.next()).intValue();
                if (finalIter.hasNext()) {
                    // Example: hues 10 and 350 are 20 apart because the distance wraps, and a
                    // saturation gap of 0.1 adds 0.3, giving 20.3.
                    double minDist = hueDistance(colorHue, hueOf(((Number) paletteList.get(closestIdx)).intValue()))
                            + Math.abs(colorSat - saturationOf(((Number) paletteList.get(closestIdx)).intValue())) * 3.0;

                    while (finalIter.hasNext()) {
                        int nextIdx = ((Number) finalIter.next()).intValue();
                        double dist = hueDistance(colorHue, hueOf(((Number) paletteList.get(nextIdx)).intValue()))
                                + Math.abs(colorSat - saturationOf(((Number) paletteList.get(nextIdx)).intValue())) * 3.0;

                        // Strict comparison, so on a tie the earlier palette entry is kept.
                        if (Double.compare(minDist, dist) > 0) {
                            closestIdx = nextIdx;
                            minDist = dist;
                        }
                    }
                }
                return closestIdx + 1;
            } else {
                DebugLog.emptyCollection();
                return null;
            }
        }

        // No saturated colour: treat mostly light, grey pixels as one of the two neutral entries
        if (pixels.length != 0) {
            long sumR = 0L;
            long sumG = 0L;
            long sumB = 0L;
            int count = 0;

            for (int paletteColor : pixels) {
                if (paletteColor >>> 24 >= 0x80) {
                    int r = (paletteColor >>> 16) & 0xFF;
                    int g = (paletteColor >>> 8) & 0xFF;
                    int b = paletteColor & 0xFF;

                    int minC = Math.min(r, Math.min(g, b));
                    int maxC = Math.max(r, Math.max(g, b));

                    // Light grey means every channel is at least 200 and they differ by no more
                    // than 38.
                    if (minC >= 200 && (maxC - minC) <= 38) {
                        count++;
                        sumR += r;
                        sumG += g;
                        sumB += b;
                    }
                }
            }

            // At least half of all pixels, transparent ones included, must be light grey. A blue
            // cast is an average blue at least 8 above average red and a blue sum no smaller than
            // the green sum; it gives 30, otherwise 29. Example: 10 pixels with 5 light grey ones
            // passes.
            return (2L * count >= pixels.length && count != 0) ?
                    ((sumB - sumR >= count * 8L && sumB >= sumG) ? 30 : 29) : null;
        }
        return null;
    }

    public static double hueOf(int rgbColor) {
        int r = (rgbColor >>> 16) & 0xFF;
        int g = (rgbColor >>> 8) & 0xFF;
        int b = rgbColor & 0xFF;
        return rgbToHue(r, g, b);
    }

    public static double rgbToHue(int r, int g, int b) {
        int maxVal = Math.max(r, Math.max(g, b));
        int minVal = Math.min(r, Math.min(g, b));
        int delta = maxVal - minVal;

        if (delta == 0) return 0.0;

        double hue;
        if (maxVal == r) {
            hue = (double) (g - b) / delta;
        } else if (maxVal == g) {
            hue = (double) (b - r) / delta + 2.0;
        } else {
            hue = (double) (r - g) / delta + 4.0;
        }

        // Negative hues are folded into range. Example: (255, 0, 128) gives -0.502 * 60 = -30.1,
        // which becomes 329.9.
        return (hue * 60.0 % 360 + 360) % 360;
    }

    /**
     * Distance around the circle; for example 10 and 350 give 20.
     */
    public static double hueDistance(double hue1, double hue2) {
        double direct = Math.abs(hue1 - hue2);
        double wrap = 360.0 - direct;
        return Math.min(direct, wrap);
    }

    public static double saturationOf(int rgbColor) {
        int r = (rgbColor >>> 16) & 0xFF;
        int g = (rgbColor >>> 8) & 0xFF;
        int b = rgbColor & 0xFF;

        int maxVal = Math.max(r, Math.max(g, b));
        int minVal = Math.min(r, Math.min(g, b));

        // Black gives 0 rather than dividing by zero; for example (200, 100, 100) gives 0.5.
        return (maxVal == 0) ? 0.0 : (double) (maxVal - minVal) / maxVal;
    }
}
