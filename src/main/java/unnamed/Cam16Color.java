/*
 * Converts colors into CAM16-style appearance values and back. fromArgb and fromJch always use
 * CamViewingConditions.DEFAULT_VIEWING_CONDITIONS, while toXyz takes its conditions as an
 * argument. fromArgb runs an ARGB int through linearization, the sRGB-to-XYZ and XYZ-to-cone
 * matrices shared in ProbeResult, per-channel scaling and compression, and then derives hue,
 * chroma and lightness. fromJch starts from those three values directly. Both factories fill the
 * derived brightness and opponent fields the same way; toXyz inverts the chain from hue, chroma
 * and lightness alone.
 */
package unnamed;

import android.graphics.Color;

public final class Cam16Color {
    /**
     * Hue angle in degrees; fromArgb keeps it in [0, 360), while fromJch stores whatever it is
     * given.
     */
    public final float hue;
    public final float chroma;
    public final float lightness;
    /**
     * Both factories fill this with 1.7·J/(1 + 0.007·J) from the lightness, e.g. J = 50 gives
     * 85/1.35 ≈ 62.96.
     */
    public final float brightness;
    /**
     * Cartesian pair built from the compressed colorfulness M* and the hue angle: M*·cos(h) and
     * M*·sin(h).
     */
    public final float opponentA;
    public final float opponentB;

    public Cam16Color(
      float hue,
      float chroma,
      float lightness,
      float brightness, 
      float opponentA, 
      float opponentB) {
        this.hue = hue;
        this.chroma = chroma;
        this.lightness = lightness;
        this.brightness = brightness;
        this.opponentA = opponentA;
        this.opponentB = opponentB;
    }


    /**
     * Forward model from an ARGB color; only the red, green and blue channels are read, so the
     * alpha bits have no effect.
     */
    public static Cam16Color fromArgb(int argb) {
        CamViewingConditions conditions = CamViewingConditions.DEFAULT_VIEWING_CONDITIONS;
        float red = ProbeResult.linearized(Color.red(argb));
        float green = ProbeResult.linearized(Color.green(argb));
        float blue = ProbeResult.linearized(Color.blue(argb));

        // Linear sRGB to XYZ
        float[][] srgbToXyz = ProbeResult.srgbToXyz;
        float x = srgbToXyz[0][0] * red + srgbToXyz[0][1] * green + srgbToXyz[0][2] * blue;
        float y = srgbToXyz[1][0] * red + srgbToXyz[1][1] * green + srgbToXyz[1][2] * blue;
        float z = srgbToXyz[2][0] * red + srgbToXyz[2][1] * green + srgbToXyz[2][2] * blue;

        // XYZ to cone responses
        float[][] xyzToCam = ProbeResult.xyzToCam16Rgb;
        float rC = xyzToCam[0][0] * x + xyzToCam[0][1] * y + xyzToCam[0][2] * z;
        float gC = xyzToCam[1][0] * x + xyzToCam[1][1] * y + xyzToCam[1][2] * z;
        float bC = xyzToCam[2][0] * x + xyzToCam[2][1] * y + xyzToCam[2][2] * z;

        float[] rgbScaling = conditions.rgbScaling;
        float flRoot = conditions.fourthRootLuminance;
        float c = conditions.surroundImpact;
        float aw = conditions.achromaticResponse;
        // Channel-wise adaptation by the conditions' rgbScaling factors, applied before the
        // nonlinear compression.
        float rD = rgbScaling[0] * rC;
        float gD = rgbScaling[1] * gC;
        float bD = rgbScaling[2] * bC;
        float fl = conditions.luminanceFactor;
        // Math.abs keeps pow from returning NaN on negative responses; signum restores the sign in
        // the next step.
        float rAf = (float) Math.pow(Math.abs(rD) * fl / 100.0, 0.42);
        float gAf = (float) Math.pow(Math.abs(gD) * fl / 100.0, 0.42);
        float bAf = (float) Math.pow(Math.abs(bD) * fl / 100.0, 0.42);
        // Saturating compression keeps the magnitude below 400, e.g. rAf = 27.13 gives
        // 400·27.13/54.26 = 200; toXyz inverts exactly this step.
        float rA = Math.signum(rD) * 400.0F * rAf / (rAf + 27.13F);
        float gA = Math.signum(gD) * 400.0F * gAf / (gAf + 27.13F);
        float bA = Math.signum(bD) * 400.0F * bAf / (bAf + 27.13F);

        // a and b are the red-green and yellow-blue opponent signals; u feeds the chroma
        // denominator and p2 is the achromatic sum used for lightness.
        float a = (float) (gA * -12.0 + rA * 11.0 + bA) / 11.0F;
        float b = (float) (rA + gA - bA * 2.0) / 9.0F;
        float gA20 = gA * 20.0F;
        float u = (21.0F * bA + (rA * 20.0F + gA20)) / 20.0F;
        float p2 = (rA * 40.0F + gA20 + bA) / 20.0F;

        // atan2 returns angles from -180 to 180 degrees, so negative results wrap, e.g. -90
        // becomes 270.
        float hue = (float) Math.atan2(b, a) * 180.0F / 3.1415927F;
        if (hue < 0.0F) {
            hue += 360.0F;
        } else if (hue >= 360.0F) {
            hue -= 360.0F;
        }
        float hueRadians = 3.1415927F * hue / 180.0F;

        // Lightness J = 100·(p2·brightnessInduction/aw)^(nonlinearityExponent·c), so p2 equal to
        // aw/brightnessInduction yields exactly 100.
        float j = (float) Math.pow(p2 * conditions.brightnessInduction / aw, conditions.nonlinearityExponent * c) * 100.0F;
        Math.sqrt(j / 100.0F);
        float awPlus4 = aw + 4.0F;
        float t = (float) (Math.cos((hue < 20.14 ? 360.0F + hue : hue) * 3.141592653589793 / 180.0 + 2.0) + 3.8)
                * 0.25F * 3846.1538F * conditions.chromaticityFactor * conditions.chromaticInduction * (float) Math.sqrt(b * b + a * a) / (u + 0.305F);
        // Chroma is t^0.9 · (1.64 − 0.29^adaptingLuminance)^0.73 · sqrt(J/100).
        float alpha = (float) Math.pow(1.64 - Math.pow(0.29, conditions.adaptingLuminance), 0.73) * (float) Math.pow(t, 0.9);
        float chroma = alpha * (float) Math.sqrt(j / 100.0);
        Math.sqrt(alpha * c / awPlus4);
        // Colorfulness M = fourthRootLuminance·chroma is compressed as ln(1 + 0.0228·M)·43.85965,
        // where 43.85965 is 1/0.0228.
        float mStar = (float) Math.log(flRoot * chroma * 0.0228F + 1.0F) * 43.85965F;
        double hueRad = hueRadians;
        float aStar = mStar * (float) Math.cos(hueRad);
        float bStar = mStar * (float) Math.sin(hueRad);
        return new Cam16Color(hue, chroma, j, 1.7F * j / (0.007F * j + 1.0F), aStar, bStar);
    }

    /**
     * Builds a color straight from lightness J, chroma and hue in degrees, with no sRGB source;
     * the hue is stored without wrapping.
     */
    public static Cam16Color fromJch(float j, float chroma, float hue) {
        CamViewingConditions conditions = CamViewingConditions.DEFAULT_VIEWING_CONDITIONS;
        float c = conditions.surroundImpact;
        double jRatio = j / 100.0;
        Math.sqrt(jRatio);
        float awPlus4 = conditions.achromaticResponse + 4.0F;
        float m = conditions.fourthRootLuminance * chroma;
        Math.sqrt(chroma / (float) Math.sqrt(jRatio) * conditions.surroundImpact / awPlus4);
        float mStar = (float) Math.log(m * 0.0228 + 1.0) * 43.85965F;
        double hueRadians = 3.1415927F * hue / 180.0F;
        float aStar = mStar * (float) Math.cos(hueRadians);
        float bStar = mStar * (float) Math.sin(hueRadians);
        return new Cam16Color(hue, chroma, j, 1.7F * j / (0.007F * j + 1.0F), aStar, bStar);
    }

    /**
     * Inverse model: rebuilds cone responses from hue, chroma and lightness under the given
     * conditions, then returns the int that ColorConversions.argbFromXyz produces from X, Y and Z;
     * the brightness and opponent fields are not read.
     */
    public final int toXyz(CamViewingConditions conditions) {
        float chroma = this.chroma;
        float lightness = this.lightness;
        float alpha;
        // Zero lightness would divide by sqrt(0), so either value being zero makes alpha 0, which
        // gives t = 0 and then gamma = 0, an achromatic result.
        if (chroma != 0.0 && lightness != 0.0) {
            alpha = chroma / (float) Math.sqrt(lightness / 100.0);
        } else {
            alpha = 0.0F;
        }
        float n = conditions.adaptingLuminance;
        float fl = conditions.luminanceFactor;
        // Undoes the chroma step: t = (alpha / (1.64 − 0.29^n)^0.73)^(1/0.9).
        float t = (float) Math.pow(alpha / Math.pow(1.64 - Math.pow(0.29, n), 0.73), 1.1111111111111112);
        double hueRadians = this.hue * 3.1415927F / 180.0F;
        float eHue = (float) (Math.cos(2.0 + hueRadians) + 3.8) * 0.25F;
        // The achromatic response is recovered by inverting the lightness power law with exponent
        // 1/(surroundImpact·nonlinearityExponent).
        float ac = conditions.achromaticResponse * (float) Math.pow(lightness / 100.0, 1.0 / conditions.surroundImpact / conditions.nonlinearityExponent);
        float p1 = eHue * 3846.1538F * conditions.chromaticityFactor * conditions.chromaticInduction;
        float p2 = ac / conditions.brightnessInduction;
        float hSin = (float) Math.sin(hueRadians);
        float hCos = (float) Math.cos(hueRadians);
        // gamma is the magnitude of (a, b) solved from t, p2 and the hue; a and b then split it by
        // the cosine and sine of the hue.
        float gamma = (0.305F + p2) * 23.0F * t / (t * 108.0F * hSin + (11.0F * t * hCos + p1 * 23.0F));
        float a = hCos * gamma;
        float b = gamma * hSin;
        float p2Scaled = p2 * 460.0F;
        // A linear system recovers the three compressed channel responses from p2, a and b, with
        // 1403 as the common denominator.
        float rA = (288.0F * b + (451.0F * a + p2Scaled)) / 1403.0F;
        float gA = (p2Scaled - 891.0F * a - 261.0F * b) / 1403.0F;
        float bA = (p2Scaled - a * 220.0F - b * 6300.0F) / 1403.0F;

        // Undo the post-adaptation compression
        float rCBase = (float) Math.max(0.0, Math.abs(rA) * 27.13 / (400.0 - Math.abs(rA)));
        float luminanceScale = 100.0F / fl;
        // Inverts the 400·x/(x + 27.13) compression: |rA| = 200 gives a base of 27.13, and
        // 2.380952… is 1/0.42, undoing the forward pow; Math.max sets the base to 0 when |rA|
        // exceeds 400.
        float rC = Math.signum(rA) * luminanceScale * (float) Math.pow(rCBase, 2.380952380952381);
        float gCBase = (float) Math.max(0.0, Math.abs(gA) * 27.13 / (400.0 - Math.abs(gA)));
        float gC = Math.signum(gA) * luminanceScale * (float) Math.pow(gCBase, 2.380952380952381);
        float bCBase = (float) Math.max(0.0, Math.abs(bA) * 27.13 / (400.0 - Math.abs(bA)));
        float bC = Math.signum(bA) * luminanceScale * (float) Math.pow(bCBase, 2.380952380952381);
        float[] rgbScaling = conditions.rgbScaling;
        // Divides out the per-channel rgbScaling that the forward direction multiplied in.
        float rF = rC / rgbScaling[0];
        float gF = gC / rgbScaling[1];
        float bF = bC / rgbScaling[2];

        float[][] camToXyz = ProbeResult.cam16RgbToXyz;
        float x = camToXyz[0][0] * rF + camToXyz[0][1] * gF + camToXyz[0][2] * bF;
        float y = camToXyz[1][0] * rF + camToXyz[1][1] * gF + camToXyz[1][2] * bF;
        float z = camToXyz[2][0] * rF + camToXyz[2][1] * gF + camToXyz[2][2] * bF;
        return ColorConversions.argbFromXyz(x, y, z);
    }
}
