/*
 * Holds two Bounds and an offsets value, and records at construction whether both Bounds are the
 * very same object.
 */
package unnamed;

public final class BoundsPair {
    public final Bounds first;
    public final boolean isSame;
    public final int offsets;
    public final Bounds second;

    public BoundsPair(Bounds first, Bounds second, int offsets) {
        this.first = first;
        this.second = second;
        this.offsets = offsets;
        this.isSame = first == second;
    }
}
