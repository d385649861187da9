package unnamed;

public abstract class Defaults3 {
    /**
     * One shared instance, created when the class loads.
     */
    public static final j31 Zero = new j31(0, LocalDefaultProvider.NULL_A);
}
