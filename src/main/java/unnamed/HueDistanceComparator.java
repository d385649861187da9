/*
 * Orders palette indices by smaller hueDistance from a fixed target hue first. Each argument is a
 * Number index into PaletteMatcher.PALETTE, and its colour is looked up and converted to a hue on
 * every comparison.
 */
package unnamed;

import java.util.Comparator;

public final class HueDistanceComparator implements Comparator {
        public final double targetHue;

        public HueDistanceComparator(double targetHue) {
            this.targetHue = targetHue;
        }

        @Override
        public final int compare(Object a, Object b) {
            double d1 = PaletteMatcher.hueDistance(targetHue, PaletteMatcher.hueOf(((Number) PaletteMatcher.PALETTE.get(((Number) a).intValue())).intValue()));
            double d2 = PaletteMatcher.hueDistance(targetHue, PaletteMatcher.hueOf(((Number) PaletteMatcher.PALETTE.get(((Number) b).intValue())).intValue()));
            return Double.compare(d1, d2);
        }

    }
