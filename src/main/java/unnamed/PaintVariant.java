/*
 * Placeable whose constructor packs two ints into one long, the first in the high 32 bits, and
 * passes it to k0. j0 chooses a drawing routine by variant, with 0 and any value outside 1 to 2
 * using the background routine.
 */
package unnamed;

public final class PaintVariant extends Placeable {
    public final int variant;

    public PaintVariant(int i, int i2, int i3) {
        this.variant = i3;
        switch (i3) {
            case 1:
                long j = i;
                // Masking keeps a negative second value from sign-extending into the high half;
                // e.g. 3 and 5 pack to 0x0000000300000005.
                long j2 = i2 & 4294967295L;
                k0(j2 | (j << 32));
                return;
            case 2:
                long j3 = i;
                long j4 = i2 & 4294967295L;
                k0(j4 | (j3 << 32));
                return;
            default:
                long j5 = i;
                long j6 = i2 & 4294967295L;
                k0(j6 | (j5 << 32));
                return;
        }
    }

    private void drawOverlayLayer(long j, float f, Function1 function1) {
    }

    private void drawForegroundLayer(long j, float f, Function1 function1) {
    }

    private void drawBackgroundLayer(long j, float f, Function1 function1) {
    }

    @Override
    public void j0(long j, float f, OneArgFunction function1) {
        switch (this.variant) {
            case 0:
                drawBackgroundLayer(j, f, function1);
                return;
            case 1:
                drawForegroundLayer(j, f, function1);
                return;
            case 2:
                drawOverlayLayer(j, f, function1);
                return;
            default:
                drawBackgroundLayer(j, f, function1);
                return;
        }
    }
}
