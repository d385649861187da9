package unnamed;

import java.util.List;

/**
 * The values the cluster speedometer's sliders offer, in percent: the box center (x, y), its size
 * (50 is the default box) and its opacity.
 */
public final class SpeedometerSteps {
    public static final List horizontal = ListUtils.toList(new IntRange(0, 100, 1));
    public static final List vertical = ListUtils.toList(new IntRange(0, 100, 1));
    public static final List sizes = ListUtils.toList(new IntRange(25, 150, 5));
    public static final List opacities = ListUtils.toList(new IntRange(20, 100, 5));

    private SpeedometerSteps() {
    }

    /** The index of the step closest to value; the lower step wins a tie. */
    public static int nearestIndex(int value, List steps) {
        int best = 0;
        int bestDistance = Integer.MAX_VALUE;
        for (int i = 0; i < steps.size(); i++) {
            int distance = Math.abs(((Number) steps.get(i)).intValue() - value);
            if (distance < bestDistance) {
                best = i;
                bestDistance = distance;
            }
        }
        return best;
    }

    /** The step closest to value; for example 83 among 20, 25, ... 100 gives 85. */
    public static int coerce(int value, List steps) {
        return ((Number) steps.get(nearestIndex(value, steps))).intValue();
    }
}
