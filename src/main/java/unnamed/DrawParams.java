/*
 * Mutable value holder for density, layout direction, canvas and packed size. Equality compares
 * all four, size through PackedSize; hashCode combines them with multiplier 31 and throws if
 * density, layout direction or canvas is null.
 */
package unnamed;

public final class DrawParams {
    public DensityScale density;
    public LayoutDirection layoutDirection;
    public DrawingCanvas canvas;
    /**
     * Packed size value; compared with PackedSize.areEqual and printed with PackedSize.formatSize.
     */
    public long size;

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DrawParams)) {
            return false;
        }
        DrawParams other = (DrawParams) obj;
        return ObjectEquality.areEqual(this.density, other.density) && this.layoutDirection == other.layoutDirection && ObjectEquality.areEqual(this.canvas, other.canvas) && PackedSize.areEqual(this.size, other.size);
    }

    @Override
    public final int hashCode() {
        // Fields are mutable, so changing any of them after use as a hash key changes this hash.
        return Long.hashCode(this.size) + ((this.canvas.hashCode() + ((this.layoutDirection.hashCode() + (this.density.hashCode() * 31)) * 31)) * 31);
    }

    @Override
    public final String toString() {
        return "DrawParams(density=" + this.density + ", layoutDirection=" + this.layoutDirection + ", canvas=" + this.canvas + ", size=" + PackedSize.formatSize(this.size) + ")";
    }
}
