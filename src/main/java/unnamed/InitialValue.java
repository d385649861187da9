package unnamed;

/** The state a live operation value starts in. */
public final class InitialValue {
    public final String name;

    public InitialValue(String name) {
        this.name = name;
    }

    @Override
    public final String toString() {
        return this.name;
    }
}
