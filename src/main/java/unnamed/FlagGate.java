package unnamed;

/** A flag that changes only when its predicate accepts the new value. */
public final class FlagGate {
    public final Function1 predicate;
    public boolean enabled;

    public FlagGate(Function1 predicate) {
        this.predicate = predicate;
    }
}
