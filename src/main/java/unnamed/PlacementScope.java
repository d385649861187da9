/*
 * Places a Placeable at an offset packed into one long, with x in the high 32 bits and y in the
 * low 32. Each helper first passes pendingFlag to the node through applyPendingFlag, then adjusts
 * the offset with qu1.c and node.l, and hands the result to node.j0. The last argument to j0 is
 * null, a caller's function or DefaultLayerBlock.M, depending on the helper. The Rtl variants
 * mirror x against measuredWidth when the direction is not Ltr.
 */
package unnamed;

public abstract class PlacementScope implements DensityScale {
    public boolean pendingFlag;

    public static void drawOffset(PlacementScope modifier, Placeable node, int x, int y) {
        modifier.applyPendingFlag(node);
        // Masking y to its low 32 bits stops a negative y from sign-extending over x: x 3 with y
        // -1 packs to 0x00000003FFFFFFFF.
        long offset = qu1.c((long) x << 32 | y & 0xFFFFFFFFL, node.l);
        node.j0(offset, 0.0f, null);
    }

    public static void drawAt(PlacementScope modifier, Placeable node, long offset) {
        modifier.applyPendingFlag(node);
        long adjusted = qu1.c(offset, node.l);
        node.j0(adjusted, 0.0f, null);
    }

    public static void drawOffsetRtl(PlacementScope modifier, Placeable node, int x, int y) {
        long offset = (long) x << 32 | y & 0xFFFFFFFFL;
        // A measured width of 0 skips mirroring, so the node is placed at the unmirrored x.
        if (modifier.direction() == LayoutDirection.Ltr || modifier.measuredWidth() == 0) {
            modifier.applyPendingFlag(node);
            long adjusted = qu1.c(offset, node.l);
            node.j0(adjusted, 0.0f, null);
        } else {
            // Mirrored x = width - node.h - x. For example, width 100, positionX 20 and x
            // 10 give 70.
            int x2 = modifier.measuredWidth() - node.h - (int) (offset >> 32);
            int y2 = (int) (offset & 0xFFFFFFFFL);
            long mirrored = (long) x2 << 32 | y2 & 0xFFFFFFFFL;
            modifier.applyPendingFlag(node);
            long adjusted = qu1.c(mirrored, node.l);
            node.j0(adjusted, 0.0f, null);
        }
    }

    public static void drawOffsetWithMeasure(PlacementScope modifier, Placeable node, int x, int y) {
        int flags = yu2.b;
        DefaultLayerBlock callback = DefaultLayerBlock.M;
        long offset = (long) x << 32 | y & 0xFFFFFFFFL;
        if (modifier.direction() == LayoutDirection.Ltr || modifier.measuredWidth() == 0) {
            modifier.applyPendingFlag(node);
            long adjusted = qu1.c(offset, node.l);
            node.j0(adjusted, 0.0f, callback);
        } else {
            // Mirrors x the same way as drawOffsetRtl; only the DefaultLayerBlock.M block passed
            // to j0 differs.
            int x2 = modifier.measuredWidth() - node.h - (int) (offset >> 32);
            int y2 = (int) (offset & 0xFFFFFFFFL);
            long mirrored = (long) x2 << 32 | y2 & 0xFFFFFFFFL;
            modifier.applyPendingFlag(node);
            long adjusted = qu1.c(mirrored, node.l);
            node.j0(adjusted, 0.0f, callback);
        }
    }

    public static void drawWithCallback(PlacementScope modifier, Placeable node, OneArgFunction callback) {
        modifier.applyPendingFlag(node);
        // Places the node at offset 0, changed only by the qu1.c adjustment.
        long adjusted = qu1.c(0L, node.l);
        node.j0(adjusted, 0.0f, callback);
    }

    public float getAlignmentLine(zl1 alignif) {
        // Returns NaN unless a subclass overrides it.
        return Float.NaN;
    }

    public final void applyPendingFlag(Placeable node) {
        // A node that is not a kf2 is placed without receiving the flag.
        if (node instanceof kf2) {
            ((kf2) node).n(this.pendingFlag);
        }
    }

    /** A dp offset in whole pixels, rounded to the nearest. */
    public final int P(float dp) {
        // Math.round rounds halves up, so 2.5 px gives 3 and -2.5 px gives -2.
        return Math.round(toPx(dp));
    }

    public abstract LayoutDirection direction();

    public abstract int measuredWidth();
}
