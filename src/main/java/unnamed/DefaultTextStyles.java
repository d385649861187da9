/*
 * Builds a shared default TextStyle once, at class load, by copying TextStyle.DEFAULT with the
 * default font parameters.
 */
package unnamed;

public abstract class DefaultTextStyles {
    public static final TextStyle defaultStyle;

    static {
        TextStyleParams textStyleParams = new TextStyleParams(FontDefaults.DEFAULT, 0, 0);
        defaultStyle = TextStyle.copy(TextStyle.DEFAULT, 0L, 0L, null, null, 0L, 0L, textStyleParams, 15204351);
    }
}
