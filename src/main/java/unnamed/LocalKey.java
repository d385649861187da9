package unnamed;

/** The key of a value provided down a tree of scopes (a composition local). */
public class LocalKey {
    public final String name;

    public LocalKey(String name) {
        this.name = name;
    }

    @Override
    public final String toString() {
        return "LocalKey(" + this.name + ")";
    }
}
