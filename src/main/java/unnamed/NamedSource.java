/*
 * Named source that passes its name and source info unchanged to NamedSourceBase.
 */
package unnamed;

public final class NamedSource extends NamedSourceBase {
    public NamedSource(String name, SourceInfo source) {
        super(name, source);
    }
}
