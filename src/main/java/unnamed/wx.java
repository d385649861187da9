package unnamed;

/** What a draw scope draws with: density a, layout direction b, canvas c and size d (two floats packed). */
public final class wx {
    public DensityScale a;
    public LayoutDirection b;
    public vx c;
    public long d;
}
