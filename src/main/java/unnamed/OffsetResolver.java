/*
 * Single-method strategy that maps a position within layout bounds to an offset along a given
 * direction.
 */
package unnamed;

public interface OffsetResolver {
    long resolveOffset(LayoutBounds straightWordShape, long position, LayoutDirection axis, long minus);
}
