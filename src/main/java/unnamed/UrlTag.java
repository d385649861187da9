package unnamed;

/** A text span that links to a URL. */
public final class UrlTag {
    public final String value;

    public UrlTag(String value) {
        this.value = value;
    }
}
