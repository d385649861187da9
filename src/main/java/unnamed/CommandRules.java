package unnamed;

import java.util.Set;

/**
 * The value ranges the ambient light worker accepts: colours 1..31, brightness levels 1..6 and the
 * lit areas in VALUES (1 front, 2 back, 3 both).
 */
public final class CommandRules {
    public static final Set VALUES = ArrayUtils.toSet(new Integer[]{1, 2, 3});

    private CommandRules() {
    }

    private static boolean isColor(int value) {
        return 1 <= value && value < 32;
    }

    private static boolean isBrightness(int value) {
        return 1 <= value && value < 7;
    }

    /** "apply area color brightness". */
    public static boolean isValidApply(int area, int color, int brightness) {
        return VALUES.contains(area) && isColor(color) && isBrightness(brightness);
    }

    /** "begin frontColor backColor frontBrightness backBrightness area". */
    public static boolean isValidBegin(pt request) {
        return request != null && isColor(request.a) && isColor(request.b) && isBrightness(request.c) && isBrightness(request.d) && VALUES.contains(request.e);
    }
}
