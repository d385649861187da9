package unnamed;

/** A shape rounded by a percentage of its size; 100 gives a full circle (the icon shape). */
public final class IconPainter {
    public final float percent;

    public IconPainter(float percent) {
        this.percent = percent;
    }
}
