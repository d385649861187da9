/*
 * Holds shared motion constants: a cubic Bézier easing with control points (0.4, 0) and (0.2, 1),
 * and a default extractor factory.
 */
package unnamed;

public abstract class MotionCurves {
   public static final CubicBezierInterpolator FAST_OUT_SLOW_IN = new CubicBezierInterpolator(0.4F, 0.0F, 0.2F, 1.0F);
   public static final ExtractorFactory DEFAULT_FACTORY;

   static {
      new CubicBezierInterpolator(0.0F, 0.0F, 0.2F, 1.0F);
      new CubicBezierInterpolator(0.4F, 0.0F, 1.0F, 1.0F);
      DEFAULT_FACTORY = new ExtractorFactory(21);
   }
}
