/*
 * Sizes and draws a painter inside a layout node. calculateSize turns incoming constraints into a
 * result built from the painter's intrinsic size, the content scale and the constraint bounds.
 * measure and the four intrinsic queries all go through it. draw repeats the same scaling against
 * the actual draw size and then offsets the drawing by the alignment. Sizes are packed longs with
 * width as float bits in the high 32 bits and height in the low 32 bits.
 */
package unnamed;

public final class PainterModifier extends AbstractSubscriber implements MeasuringModifier, Dispatchable {
   public PainterNode painter;
   public boolean sizeToIntrinsics;
   public Aligner alignment;
   public VehicleDisplayHelper contentScale;
   public float alpha;
   public ColorFilterValue colorFilter;

   // 9205357640488583168L packs two NaN floats and marks an unspecified size;
   // 2139095040 is the bit pattern of positive infinity.
   public static boolean isHeightFinite(long size) {
      // Reads the low 32 bits as the height float. Clearing the sign bit and comparing below the
      // infinity pattern rejects both infinities and every NaN, since NaN patterns lie above it.
      return !PackedSize.areEqual(size, 9205357640488583168L) && (Float.floatToRawIntBits(Float.intBitsToFloat((int)(size & 4294967295L))) & Integer.MAX_VALUE) < 2139095040;
   }

   public static boolean isWidthFinite(long size) {
      // Same test as isHeightFinite, applied to the width in the high 32 bits.
      return !PackedSize.areEqual(size, 9205357640488583168L) && (Float.floatToRawIntBits(Float.intBitsToFloat((int)(size >> 32))) & Integer.MAX_VALUE) < 2139095040;
   }

   /**
    * Without a usable intrinsic size the answer comes straight from the measurable. Otherwise it
    * is the larger of the measurable's answer and a bound read from calculateSize on constraints
    * built from extent.
    */
   @Override
   public final int maxIntrinsicWidth(SessionHolder scope, FrameSource measurable, int extent) {
      if (this.hasIntrinsicSize()) {
         long constraints = this.calculateSize(ConstraintMath.create(extent, 0, 13));
         int layoutSize = measurable.getLineTop(extent);
         return Math.max(PackedConstraints.minHeight(constraints), layoutSize);
      } else {
         return measurable.getLineTop(extent);
      }
   }

   /**
    * A painter that reports the unspecified size (two NaN floats) counts as having no intrinsic
    * size, even when sizeToIntrinsics is set.
    */
   public final boolean hasIntrinsicSize() {
      return this.sizeToIntrinsics && this.painter.getIntrinsicSize() != 9205357640488583168L;
   }

   public final long calculateSize(long constraints) {
      boolean hasBoundedSize = PackedConstraints.hasBoundedWidth(constraints) && PackedConstraints.hasBoundedHeight(constraints);
      boolean hasFixedSize = PackedConstraints.hasFixedWidth(constraints) && PackedConstraints.hasFixedHeight(constraints);
      // Since && binds tighter than ||, fixed constraints take this path even when an intrinsic
      // size exists. Bounded constraints take it only when there is no intrinsic size. Both axes
      // are then set to their maxima.
      if (!this.hasIntrinsicSize() && hasBoundedSize || hasFixedSize) {
         return PackedConstraints.copy(constraints, PackedConstraints.maxWidth(constraints), 0, PackedConstraints.maxHeight(constraints), 0, 10);
      }

      long intrinsicSize = this.painter.getIntrinsicSize();
      int width;
      // An infinite or unspecified intrinsic axis falls back to the constraint minimum for that
      // axis.
      if (isWidthFinite(intrinsicSize)) {
         width = Math.round(Float.intBitsToFloat((int)(intrinsicSize >> 32)));
      } else {
         width = PackedConstraints.minWidth(constraints);
      }

      int height;
      if (isHeightFinite(intrinsicSize)) {
         height = Math.round(Float.intBitsToFloat((int)(intrinsicSize & 4294967295L)));
      } else {
         height = PackedConstraints.minHeight(constraints);
      }

      width = ConstraintMath.constrainWidth(width, constraints);
      height = ConstraintMath.constrainHeight(height, constraints);
      long widthBits = Float.floatToRawIntBits((float)width);
      // Example: width 150 and height 200 pack as the bits of 150.0f in the high half and of
      // 200.0f in the low half.
      long size = Float.floatToRawIntBits((float)height) & 4294967295L | widthBits << 32;
      // The source size takes the painter's finite intrinsic axes and the constrained size for the
      // rest. The content scale then gives a factor mapping the source size onto the constrained
      // size.
      if (this.hasIntrinsicSize()) {
         float srcWidth;
         if (!isWidthFinite(this.painter.getIntrinsicSize())) {
            srcWidth = Float.intBitsToFloat((int)(size >> 32));
         } else {
            srcWidth = Float.intBitsToFloat((int)(this.painter.getIntrinsicSize() >> 32));
         }

         float srcHeight;
         if (!isHeightFinite(this.painter.getIntrinsicSize())) {
            srcHeight = Float.intBitsToFloat((int)(size & 4294967295L));
         } else {
            srcHeight = Float.intBitsToFloat((int)(this.painter.getIntrinsicSize() & 4294967295L));
         }

         long srcSize = (long)Float.floatToRawIntBits(srcWidth) << 32 | Float.floatToRawIntBits(srcHeight) & 4294967295L;
         // A zero width or height yields size 0 and never asks computeScaleFactor for a factor
         // against an empty destination.
         if (Float.intBitsToFloat((int)(size >> 32)) == 0.0F || Float.intBitsToFloat((int)(size & 4294967295L)) == 0.0F) {
            size = 0L;
         } else {
            size = ScaleMath.scale(srcSize, this.contentScale.computeScaleFactor(srcSize, size));
         }
      }

      // The scaled float size is rounded and run through the constrain calls again before the
      // result is built.
      return PackedConstraints.copy(
         constraints,
         ConstraintMath.constrainWidth(Math.round(Float.intBitsToFloat((int)(size >> 32))), constraints),
         0,
         ConstraintMath.constrainHeight(Math.round(Float.intBitsToFloat((int)(size & 4294967295L))), constraints),
         0,
         10
      );
   }

   /**
    * Takes the painter's finite intrinsic axes as the source size, using the draw area for any
    * missing axis. It scales the source to the draw size and shifts the canvas by the aligned
    * offset while the painter draws.
    */
   @Override
   public final void draw(Disposable2 scope) {
      CanvasDrawScope drawState = scope.drawScope;
      long intrinsicSize = this.painter.getIntrinsicSize();
      float srcWidth;
      if (isWidthFinite(intrinsicSize)) {
         srcWidth = Float.intBitsToFloat((int)(intrinsicSize >> 32));
      } else {
         srcWidth = Float.intBitsToFloat((int)(drawState.getSize() >> 32));
      }

      float srcHeight;
      if (isHeightFinite(intrinsicSize)) {
         srcHeight = Float.intBitsToFloat((int)(intrinsicSize & 4294967295L));
      } else {
         srcHeight = Float.intBitsToFloat((int)(drawState.getSize() & 4294967295L));
      }

      long srcSize = (long)Float.floatToRawIntBits(srcWidth) << 32 | Float.floatToRawIntBits(srcHeight) & 4294967295L;
      float dstWidth = Float.intBitsToFloat((int)(drawState.getSize() >> 32));
      float dstHeight = Float.intBitsToFloat((int)(drawState.getSize() & 4294967295L));
      long scaledSize;
      // An empty draw area draws at size 0 rather than asking the content scale for a factor.
      if (dstWidth != 0.0F && dstHeight != 0.0F) {
         scaledSize = ScaleMath.scale(srcSize, this.contentScale.computeScaleFactor(srcSize, drawState.getSize()));
      } else {
         scaledSize = 0L;
      }

      // The alignment works on integer sizes, so both the scaled size and the draw size are
      // rounded and packed again.
      long offset = this.alignment
         .align(
            (long)Math.round(Float.intBitsToFloat((int)(scaledSize >> 32))) << 32 | Math.round(Float.intBitsToFloat((int)(scaledSize & 4294967295L))) & 4294967295L,
            (long)Math.round(Float.intBitsToFloat((int)(drawState.getSize() >> 32))) << 32 | Math.round(Float.intBitsToFloat((int)(drawState.getSize() & 4294967295L))) & 4294967295L,
            scope.getLayoutDirection()
         );
      float dx = (int)(offset >> 32);
      float dy = (int)(offset & 4294967295L);
      ((CanvasTransform)drawState.drawContext.transformTarget).translate(dx, dy);

      // The finally undoes the translation even if the painter throws, so drawContent below and
      // any later drawing are not shifted.
      try {
         this.painter.draw(scope, scaledSize, this.alpha, this.colorFilter);
      } finally {
         ((CanvasTransform)drawState.drawContext.transformTarget).translate(-dx, -dy);
      }

      scope.drawContent();
   }

   /**
    * Same pattern as maxIntrinsicWidth, with extent in the other constraint position and the width
    * bound read from calculateSize.
    */
   @Override
   public final int maxIntrinsicHeight(SessionHolder scope, FrameSource measurable, int extent) {
      if (this.hasIntrinsicSize()) {
         long constraints = this.calculateSize(ConstraintMath.create(0, extent, 7));
         int layoutSize = measurable.getOffsetForLine(extent);
         return Math.max(PackedConstraints.minWidth(constraints), layoutSize);
      } else {
         return measurable.getOffsetForLine(extent);
      }
   }

   /**
    * The child is measured with the constraints from calculateSize. The placeable's h and i fields
    * become the first two layout arguments of this node.
    */
   @Override
   public final SceneSettings measure(LayoutContext scope, FrameSource measurable, long constraints) {
      Placeable placeable = measurable.measure(this.calculateSize(constraints));
      int positionX = placeable.h;
      int positionY = placeable.i;
      DrawBlockAdapter placement = new DrawBlockAdapter(placeable, 2);
      return scope.layout(positionX, positionY, MapConstants.EMPTY, placement);
   }

   /**
    * Same pattern as maxIntrinsicHeight, using a different query on the measurable.
    */
   @Override
   public final int minIntrinsicHeight(SessionHolder scope, FrameSource measurable, int extent) {
      if (this.hasIntrinsicSize()) {
         long constraints = this.calculateSize(ConstraintMath.create(0, extent, 7));
         int layoutSize = measurable.getLineEnd(extent);
         return Math.max(PackedConstraints.minWidth(constraints), layoutSize);
      } else {
         return measurable.getLineEnd(extent);
      }
   }

   /**
    * Same pattern as maxIntrinsicWidth, using a different query on the measurable.
    */
   @Override
   public final int minIntrinsicWidth(SessionHolder scope, FrameSource measurable, int extent) {
      if (this.hasIntrinsicSize()) {
         long constraints = this.calculateSize(ConstraintMath.create(extent, 0, 13));
         int layoutSize = measurable.getLineForOffset(extent);
         return Math.max(PackedConstraints.minHeight(constraints), layoutSize);
      } else {
         return measurable.getLineForOffset(extent);
      }
   }

   @Override
   public final String toString() {
      PainterNode painter = this.painter;
      boolean sizeToIntrinsics = this.sizeToIntrinsics;
      Aligner alignment = this.alignment;
      float alpha = this.alpha;
      ColorFilterValue colorFilter = this.colorFilter;
      // contentScale is left out of this text.
      StringBuilder builder = new StringBuilder("PainterModifier(painter=");
      builder.append(painter);
      builder.append(", sizeToIntrinsics=");
      builder.append(sizeToIntrinsics);
      builder.append(", alignment=");
      builder.append(alignment);
      builder.append(", alpha=");
      builder.append(alpha);
      builder.append(", colorFilter=");
      builder.append(colorFilter);
      builder.append(")");
      return builder.toString();
   }

   @Override
   public final boolean isLayoutDependent() {
      return false;
   }
}
