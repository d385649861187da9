package unnamed;

/**
 * A slot table entry that stands for [owner], so a search for the owner also finds it.
 */
public final class ScopeRef {
    public final Object owner;

    public ScopeRef(Object owner) {
        this.owner = owner;
    }
}
