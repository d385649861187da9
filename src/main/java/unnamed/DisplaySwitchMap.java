/*
 * Builds a table, sized to the number of DisplaySwitch constants, that maps indices 1, 2 and 3 to
 * themselves and index 0 to 4. Any other entry stays 0.
 */
package unnamed;

// Maps DisplaySwitch ordinals to the case labels of a switch statement.
public abstract class DisplaySwitchMap {
    public static final int[] $SwitchMap$unnamed$DisplaySwitch;

    static {
        int[] map = new int[DisplaySwitch.values().length];
        try {
            map[1] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[2] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            map[3] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            map[0] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$unnamed$DisplaySwitch = map;
    }
}
