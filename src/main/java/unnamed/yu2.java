package unnamed;

/** Placement markers read before placing with a layer. */
public final class yu2 {
    public static int b;
}
