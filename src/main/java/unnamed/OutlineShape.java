/*
 * Contract for building an Outline from a packed size, a layout direction and a density.
 */
package unnamed;

public interface OutlineShape {
    Outline createOutline(long size, LayoutDirection constraints, DensityScale density);
}
