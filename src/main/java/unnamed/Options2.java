/*
 * Immutable options copied from an OptionsBuilder; DEFAULT is built once from OptionsBuilder(0).
 */
package unnamed;

public final class Options2 {
    public static final Options2 DEFAULT = new OptionsBuilder(0).build();
    public final long flags;
    public final Timeline2 source;
    public final Object extra;

    public Options2(OptionsBuilder builder) {
        this.flags = builder.flags;
        // The builder's source is cast to Timeline2, so any other type throws ClassCastException.
        this.source = (Timeline2) builder.source;
        this.extra = builder.extra;
    }
}
