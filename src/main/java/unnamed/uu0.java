package unnamed;

/** An owner whose block b is run with a scope and one of its entries (TaskDispatcher2 kinds 13 and 27). */
public final class uu0 {
    public final Function2 b;

    public uu0(Function2 block) {
        this.b = block;
    }
}
