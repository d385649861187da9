/*
 * Builds a table that maps each enum constant's ordinal to a 1-based case number. Each store is
 * guarded against NoSuchFieldError, so a missing constant leaves that slot at 0 instead of failing
 * class loading.
 */
package unnamed;

public abstract class SwitchMapHolder2 {
    public static final int[] $SwitchMap$unnamed$FillStyle;

    static {
        // The table is sized by the enum's constant count; ordinals 0 and 1 map to 1 and 2, so
        // Outlined, with ordinal 1, maps to case 2.
        int[] fillStyleMap = new int[FillStyle.values().length];
        try {
            fillStyleMap[0] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            fillStyleMap[1] = 2;
        } catch (NoSuchFieldError e) {
        }
        int[] variantMap = new int[StyleVariant.values().length];
        try {
            variantMap[0] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            variantMap[1] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            variantMap[2] = 3;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$unnamed$FillStyle = fillStyleMap;
    }
}
