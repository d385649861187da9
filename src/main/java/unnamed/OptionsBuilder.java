package unnamed;

/** Builds Options2; kind 0 starts from the defaults: no flags, no source timeline, no extra. */
public final class OptionsBuilder {
    public final int kind;
    public long flags;
    public Object source;
    public Object extra;

    public OptionsBuilder(int kind) {
        this.kind = kind;
    }

    public final Options2 build() {
        return new Options2(this);
    }
}
