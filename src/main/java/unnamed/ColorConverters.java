package unnamed;

public final class ColorConverters {
    // The converter from source to target: the identity (intent 1) for one space, else intent 0.
    public static ColorSpaceTransform connect(ColorSpaceDescriptor source, ColorSpaceDescriptor target) {
        if (source == target) {
            return new ColorSpaceTransform(source, source, 1);
        }
        return new ColorSpaceTransform(source, target, 0);
    }
}
