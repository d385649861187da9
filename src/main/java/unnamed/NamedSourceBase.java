package unnamed;

/**
 * A source info under a name: NamedSource is its one concrete type.
 */
public abstract class NamedSourceBase {
    public final String name;
    public final SourceInfo source;

    public NamedSourceBase(String name, SourceInfo source) {
        this.name = name;
        this.source = source;
    }
}
