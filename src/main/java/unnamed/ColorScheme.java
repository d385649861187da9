package unnamed;

/**
 * Colours of one piece of UI: the light and dark colour of a system bar (ARGB ints), or the
 * container and border colours of a field in its resting, active and disabled states (packed
 * colours).
 */
public final class ColorScheme {
    public final int lightColor;
    public final int darkColor;
    public final long containerColor;
    public final long activeContainerColor;
    public final long disabledContainerColor;
    public final long borderColor;
    public final long activeBorderColor;
    public final long disabledBorderColor;

    public ColorScheme(int lightColor, int darkColor) {
        this.lightColor = lightColor;
        this.darkColor = darkColor;
        this.containerColor = 0L;
        this.activeContainerColor = 0L;
        this.disabledContainerColor = 0L;
        this.borderColor = 0L;
        this.activeBorderColor = 0L;
        this.disabledBorderColor = 0L;
    }

    public ColorScheme(long containerColor, long activeContainerColor, long disabledContainerColor, long borderColor,
            long activeBorderColor, long disabledBorderColor) {
        this.lightColor = 0;
        this.darkColor = 0;
        this.containerColor = containerColor;
        this.activeContainerColor = activeContainerColor;
        this.disabledContainerColor = disabledContainerColor;
        this.borderColor = borderColor;
        this.activeBorderColor = activeBorderColor;
        this.disabledBorderColor = disabledBorderColor;
    }
}
