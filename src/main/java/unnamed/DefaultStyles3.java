/*
 * Holds one shared Chunk, built once when the class loads.
 */
package unnamed;

public abstract class DefaultStyles3 {
    public static final Chunk defaultStyle;

    static {
        AccessibilityWheelHelper helper = new AccessibilityWheelHelper(8);
        defaultStyle = new Chunk(helper);
    }
}
