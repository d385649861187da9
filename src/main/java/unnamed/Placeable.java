/*
 * Keeps a measured size and constraints, each packed into a long, and recomputes a clamped size
 * and centering offset whenever either changes. Subclasses supply placement through j0.
 */
package unnamed;

public abstract class Placeable {
   public int h;
   public int i;
   public long j = 0L;
   public long k = LayoutDefaults.CONSTRAINTS;
   public long l = 0L;

   public int e0() {
      // Low 32 bits of the packed size; f0 returns the high 32 bits.
      return (int) (j & 0xffffffffL);
   }

   public int f0() {
      return (int) (j >> 32);
   }

   // Clamps the packed size into the constraints and stores the centering offset
   public final void h0() {
      this.h = RangeUtils.clamp((int) (this.j >> 32), PackedConstraints.minWidth(k), PackedConstraints.maxWidth(k));
      int clampedLow = this.i = RangeUtils.clamp((int) (this.j & 0xffffffffL), PackedConstraints.minHeight(k), PackedConstraints.maxHeight(k));
      int clampedHigh = this.h;
      long size = this.j;
      // Width 100 against a maximum of 80 clamps h to 80, so the x offset is (80 - 100) / 2 = -10.
      l = (long) ((clampedHigh - (int) (size >> 32)) / 2) << 32 | 0xffffffffL & (clampedLow - (int) (size & 0xffffffffL)) / 2;
   }

   public Object j() {
      return null;
   }

   public final void k0(long size) {
      // Recomputes only when the size actually changes.
      if (!PackedSizes.equal(this.j, size)) {
         this.j = size;
         h0();
      }
   }

   public final void l0(long constraints) {
      if (this.k != constraints) {
         this.k = constraints;
         h0();
      }
   }

   public abstract void j0(long position, float zIndex, OneArgFunction layerBlock);
}
