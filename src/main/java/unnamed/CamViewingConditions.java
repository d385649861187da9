/*
 * Builds a shared default set of colour-appearance viewing conditions once, at class load, from
 * the white point, conversion matrix and background luminance held by ProbeResult; the constructor
 * only stores its ten values. The white point is mapped into RGB with the matrix, and a degree of
 * adaptation sets per-channel scaling factors. The adapted white responses are then compressed and
 * summed into the value passed as the second constructor argument.
 */
package unnamed;

public final class CamViewingConditions {
   public static final CamViewingConditions DEFAULT_VIEWING_CONDITIONS;
   public final float adaptingLuminance;
   public final float achromaticResponse;
   public final float brightnessInduction;
   public final float chromaticInduction;
   public final float surroundImpact;
   public final float chromaticityFactor;
   public final float[] rgbScaling;
   public final float luminanceFactor;
   public final float fourthRootLuminance;
   public final float nonlinearityExponent;

   // Default conditions derived from the white point and the background luminance.
   static {
      float[] whitePoint = ProbeResult.whitePoint;
      // The background luminance is multiplied by a fixed factor and divided by 100 to give the
      // adapting luminance that the later steps use.
      float adaptLuminance = (float)(ProbeResult.backgroundLuminance() * 63.66197723675813 / 100.0);
      float[][] matrix = ProbeResult.conversionMatrix;
      float whiteX = whitePoint[0];
      float whiteY = whitePoint[1];
      float whiteZ = whitePoint[2];
      float red = matrix[0][0] * whiteX + matrix[0][1] * whiteY + matrix[0][2] * whiteZ;
      float green = matrix[1][0] * whiteX + matrix[1][1] * whiteY + matrix[1][2] * whiteZ;
      float blue = matrix[2][0] * whiteX + matrix[2][1] * whiteY + matrix[2][2] * whiteZ;
      // The degree of adaptation comes from the adapting luminance; for example, 50 gives exp(-1)
      // ≈ 0.368, times 0.2778 ≈ 0.102, so degree ≈ 0.898 before the clamp to [0, 1].
      float degree = (1.0F - (float)Math.exp((-adaptLuminance - 42.0F) / 92.0F) * 0.2777778F) * 1.0F;
      if (degree > 1.0F) {
         degree = 1.0F;
      } else if (degree < 0.0F) {
         degree = 0.0F;
      }

      float[] rgbFactors = new float[]{
         100.0F / red * degree + 1.0F - degree,
         100.0F / green * degree + 1.0F - degree,
         100.0F / blue * degree + 1.0F - degree};
      // k shrinks as the adapting luminance grows; for example, 50 gives k = 1/251, so k4 is near
      // zero and luminanceLevel is then dominated by the cube-root term.
      float k = 1.0F / (5.0F * adaptLuminance + 1.0F);
      float k4 = k * k * k * k;
      float k4Complement = 1.0F - k4;
      float luminanceLevel = 0.1F * k4Complement * k4Complement * (float)Math.cbrt(adaptLuminance * 5.0) + k4 * adaptLuminance;
      float backgroundRatio = ProbeResult.backgroundLuminance() / whitePoint[1];
      double ratio = backgroundRatio;
      float exponent = (float)Math.sqrt(ratio) + 1.48F;
      float induction = 0.725F / (float)Math.pow(ratio, 0.2);
      float[] compressed = new float[]{
         (float)Math.pow(rgbFactors[0] * luminanceLevel * red / 100.0, 0.42),
         (float)Math.pow(rgbFactors[1] * luminanceLevel * green / 100.0, 0.42),
         (float)Math.pow(rgbFactors[2] * luminanceLevel * blue / 100.0, 0.42)};
      // Each compressed response r becomes 400r/(r + 27.13), a saturating curve that stays below
      // 400 for non-negative r.
      float[] adapted = new float[]{
         compressed[0] * 400.0F / (compressed[0] + 27.13F),
         compressed[1] * 400.0F / (compressed[1] + 27.13F),
         400.0F * compressed[2] / (compressed[2] + 27.13F)};
      float achromatic = (adapted[0] * 2.0F + adapted[1] + adapted[2] * 0.05F) * induction;
      // The background-to-white luminance ratio fills the first slot, and the same induction value
      // fills both the third and fourth slots.
      DEFAULT_VIEWING_CONDITIONS = new CamViewingConditions(backgroundRatio, achromatic, induction, induction, 0.69F, 1.0F, rgbFactors, luminanceLevel, (float)Math.pow(luminanceLevel, 0.25), exponent);
   }

   public CamViewingConditions(float adaptingLuminance, float achromaticResponse, float brightnessInduction, float chromaticInduction, float surroundImpact, float chromaticityFactor, float[] rgbScaling, float luminanceFactor, float fourthRootLuminance, float nonlinearityExponent) {
      this.adaptingLuminance = adaptingLuminance;
      this.achromaticResponse = achromaticResponse;
      this.brightnessInduction = brightnessInduction;
      this.chromaticInduction = chromaticInduction;
      this.surroundImpact = surroundImpact;
      this.chromaticityFactor = chromaticityFactor;
      this.rgbScaling = rgbScaling;
      this.luminanceFactor = luminanceFactor;
      this.fourthRootLuminance = fourthRootLuminance;
      this.nonlinearityExponent = nonlinearityExponent;
   }
}
