package unnamed;

/**
 * Ruby (furigana) annotation over a span of text: the annotation text [a] and its position [b]
 * relative to the base text. [c] and [d] are the keys of those fields in a bundle.
 */
public final class z73 {
    public static final String c = Integer.toString(0, 36);
    public static final String d = Integer.toString(1, 36);
    public final String a;
    public final int b;

    public z73(String rubyText, int position) {
        this.a = rubyText;
        this.b = position;
    }
}
