/*
 * Stores two ints and hands them, in the same order, to the PlayerListener given to accept,
 * through onSizeChanged.
 */
package unnamed;

public final class OffsetApplier implements ValueProvider2 {
    public final int offsetX;
    public final int offsetY;

    @Override
    public final void accept(Object context) {
        int offsetY = this.offsetY;
        ((PlayerListener) context).onSizeChanged(this.offsetX, offsetY);
    }

    public OffsetApplier(int n, int n2) {
        this.offsetX = n;
        this.offsetY = n2;
    }
}
