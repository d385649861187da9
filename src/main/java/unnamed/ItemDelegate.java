package unnamed;

/** A provided value computed from the other values in scope each time it is read. */
public final class ItemDelegate implements ValueConverter {
    public final OneArgFunction compute;

    public ItemDelegate(OneArgFunction compute) {
        this.compute = compute;
    }

    @Override
    public Object convert(ContextHolder holder) {
        return compute.a(holder);
    }
}
