package unnamed;

/** A packed colour; 16 (unspecified) means the ripple takes its colour from the theme. */
public final class ColorHolder {
    public final long color;

    public ColorHolder(long color) {
        this.color = color;
    }
}
