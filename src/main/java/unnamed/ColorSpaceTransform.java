/*
 * Converts a packed long color between color space descriptors. The color's channels go through
 * the intermediate descriptor into XYZ values, are optionally scaled per axis, and are then passed
 * to the destination, which builds the result. The three-argument constructor derives the
 * intermediate and the scale with toIntermediate and scaleFor. The four-argument one stores its
 * values as given.
 */
package unnamed;

public class ColorSpaceTransform {
    public final ColorSpaceDescriptor source;
    public final ColorSpaceDescriptor intermediate;
    public final ColorSpaceDescriptor destination;
    public final float[] scale; // optional

    public ColorSpaceTransform(ColorSpaceDescriptor source, ColorSpaceDescriptor destination, int intent) {
        this(
                destination,
                toIntermediate(source),
                toIntermediate(destination),
                scaleFor(source, destination, intent)
        );
    }

    public ColorSpaceTransform(
            ColorSpaceDescriptor source, ColorSpaceDescriptor intermediate, ColorSpaceDescriptor destination, float[] scale) {
        this.source = source;
        this.intermediate = intermediate;
        this.destination = destination;
        this.scale = scale;
    }

    /**
     * Uses LogWrapper.adapt when the model packs equal to 0x300000000L; otherwise the descriptor
     * is used as it is.
     */
    private static ColorSpaceDescriptor toIntermediate(ColorSpaceDescriptor source) {
        return FutureUtils.packedEquals(source.model, 0x300000000L)
                ? LogWrapper.adapt(source)
                : source;
    }

    /**
     * Produces a scale only for intent 3 and only when exactly one side has the 0x300000000L
     * model. Each axis is the ratio of the source reference XYZ to the destination reference XYZ,
     * so equal references give 1, 1, 1. A null result means transform applies no scaling.
     */
    private static float[] scaleFor(
            ColorSpaceDescriptor source, ColorSpaceDescriptor destination, int intent) {
        float[] scale = null;
        if (intent == 3) {
            boolean fromXyz = FutureUtils.packedEquals(source.model, 0x300000000L);
            boolean toXyz = FutureUtils.packedEquals(destination.model, 0x300000000L);
            if ((fromXyz && toXyz)
                    || (!fromXyz && !toXyz)) {
                // nothing to do
            } else {
                // The matching side must be an RgbColorSpaceDescriptor, or this cast throws.
                WhitePoint referenceWhitePoint = ((RgbColorSpaceDescriptor) (fromXyz ? source : destination)).whitePoint;
                float[] sourceXYZ = fromXyz ? referenceWhitePoint.toXyz() : FrameFlows.referenceXyz;
                float[] destinationXYZ = toXyz ? referenceWhitePoint.toXyz() : FrameFlows.referenceXyz;
                scale = new float[]{
                        sourceXYZ[0] / destinationXYZ[0],
                        sourceXYZ[1] / destinationXYZ[1],
                        sourceXYZ[2] / destinationXYZ[2]
                };
            }
        }

        return scale;
    }

    public long transform(long color) {
        float r = Color2.red(color);
        float g = Color2.green(color);
        float b = Color2.blue(color);
        float a = Color2.alpha(color);
        long xy = intermediate.toXy(r, g, b);
        // toXy packs two float bit patterns, with x in the high 32 bits and y in the low 32 bits.
        float x = Float.intBitsToFloat((int) (xy >> 0x20));
        float y = Float.intBitsToFloat((int) (xy & 0xFFFFFFFFL));
        float z = intermediate.toZ(r, g, b);
        if (scale != null) {
            x *= scale[0];
            y *= scale[1];
            z *= scale[2];
        }
        return destination.fromXyza(x, y, z, a, source);
    }
}
