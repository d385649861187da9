package unnamed;

/** The default content colour of the provided colour local: black. */
public final class ColorSpace2 implements Function0 {
    public static final ColorSpace2 INSTANCE = new ColorSpace2();

    @Override
    public final Object b() {
        return new Color2(Color2.Black);
    }
}
