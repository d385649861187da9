package unnamed;

/** A text span read out verbatim (letter by letter) by accessibility services. */
public final class VerbatimTag {
    public final String value;

    public VerbatimTag(String value) {
        this.value = value;
    }
}
