package unnamed;

// The key a value is provided under to the UI below it.
public final class LocalValueKey {
    public final String name;

    public LocalValueKey(String name) {
        this.name = name;
    }

    @Override
    public final String toString() {
        return this.name;
    }
}
