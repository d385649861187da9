package unnamed;

/** Keys of semantics properties that carry text. */
public final class LabelKeys {
    /** The node's text, a list of strings. */
    public static final String textList = "Text";

    private LabelKeys() {
    }
}
