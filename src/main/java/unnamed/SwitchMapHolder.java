package unnamed;

public abstract class SwitchMapHolder {
    // Maps enum ordinals to switch case labels
    public static final int[] $SwitchMap$unnamed$ys1;

    static {
        int[] is = new int[ys1.values().length];
        try {
            // Ordinal 2 maps to case 1, and every other entry stays 0.
            is[2] = 1;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$unnamed$ys1 = is;
    }
}
