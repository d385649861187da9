package unnamed;

/**
 * Sizes taken from the edges of a layout (such as window insets): the top and bottom need only the
 * density, the left and right also the layout direction.
 */
public interface IntrinsicSize {
    int minIntrinsicWidth(DensityScale density);

    int minIntrinsicHeight(DensityScale density);

    int maxIntrinsicWidth(DensityScale density, LayoutDirection layoutDirection);

    int maxIntrinsicHeight(DensityScale density, LayoutDirection layoutDirection);
}
