package unnamed;

public final class ColorConverters {
    // The converter from source to target: the identity (intent 1) for one space, else intent 0.
    public static ColorConnector connect(ColorSpaceInfo source, ColorSpaceInfo target) {
        if (source == target) {
            return new ColorConnector(source, source, 1);
        }
        return new ColorConnector(source, target, 0);
    }
}
