package unnamed;

/** The padding around a field's content. */
public interface ContentPadding {
    /** The padding in dp on the side where lines start in the given direction. */
    float start(LayoutDirection direction);

    /** The padding in dp on the side where lines end in the given direction. */
    float end(LayoutDirection direction);
}
