package unnamed;

/** A provided value computed from the other values in scope each time it is read. */
public final class ItemDelegate implements ValueConverter {
    public final sf1 compute;

    public ItemDelegate(sf1 compute) {
        this.compute = compute;
    }

    @Override
    public Object convert(ContextHolder holder) {
        return compute.a(holder);
    }
}
