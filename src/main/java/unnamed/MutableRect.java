/*
 * Mutable float rectangle that can be clipped against bounds, shifted by a packed offset and
 * tested for emptiness; all edges start at 0.
 */
package unnamed;

public final class MutableRect {
    public float left = 0.0f;
    public float top = 0.0f;
    public float right = 0.0f;
    public float bottom = 0.0f;

    /**
     * This intersects rather than unites, because edges only move inward: left 0 and right 10
     * clipped to 2..8 give 2..8, while clipping to -5..20 leaves 0..10.
     */
    public final void include(float f, float f2, float f3, float f4) {
        this.left = Math.max(f, this.left);
        this.top = Math.max(f2, this.top);
        this.right = Math.min(f3, this.right);
        this.bottom = Math.min(f4, this.bottom);
    }

    public final boolean isEmpty() {
        // The non-short-circuit | runs both comparisons, and touching edges count as empty.
        return (this.left >= this.right) | (this.top >= this.bottom);
    }

    // The offset is packed as two float bit patterns: x in the high 32 bits, y in the low 32 bits
    public final void translate(long j) {
        float intBitsToFloat = Float.intBitsToFloat((int) (j >> 32));
        float intBitsToFloat2 = Float.intBitsToFloat((int) (j & 4294967295L));
        this.left += intBitsToFloat;
        this.top += intBitsToFloat2;
        this.right += intBitsToFloat;
        this.bottom += intBitsToFloat2;
    }

    public final String toString() {
        return "MutableRect(" + CropMath.formatFloat(this.left) + ", " + CropMath.formatFloat(this.top) + ", " + CropMath.formatFloat(this.right) + ", " + CropMath.formatFloat(this.bottom) + ')';
    }
}
