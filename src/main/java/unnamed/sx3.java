package unnamed;

/** A group of tracks carrying the same content in different formats: a is the count, d the formats. */
public final class sx3 {
    public final int a;
    public final Clock2[] d;

    public sx3(Clock2... formats) {
        this.a = formats.length;
        this.d = formats;
    }
}
