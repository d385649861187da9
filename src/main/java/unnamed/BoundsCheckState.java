package unnamed;

/**
 * Compares a child's start and end with its parent's. flags holds, per pair, the allowed
 * outcomes: bits 0-3 child start against parent start, 4-7 child start against parent end,
 * 8-11 child end against parent start, 12-15 child end against parent end; in each group bit 0
 * is greater, 1 equal, 2 less.
 */
public final class BoundsCheckState {
    public int flags;
    public int parentStart;
    public int parentEnd;
    public int childStart;
    public int childEnd;

    private static int compare(int x, int y) {
        if (x > y) {
            return 1;
        }
        return x == y ? 2 : 4;
    }

    public final boolean matches() {
        int flags = this.flags;
        if ((flags & 7) != 0 && (flags & compare(this.childStart, this.parentStart)) == 0) {
            return false;
        }
        if ((flags & 0x70) != 0 && (flags & compare(this.childStart, this.parentEnd) << 4) == 0) {
            return false;
        }
        if ((flags & 0x700) != 0 && (flags & compare(this.childEnd, this.parentStart) << 8) == 0) {
            return false;
        }
        return (flags & 0x7000) == 0 || (flags & compare(this.childEnd, this.parentEnd) << 12) != 0;
    }
}
