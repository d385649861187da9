package unnamed;

/**
 * The universal ASN.1 type of a class: its Java class and tag number.
 */
public final class UniversalTag {
    public final Class javaClass;
    public final int tagNumber;

    public UniversalTag(Class javaClass, int tagNumber) {
        this.javaClass = javaClass;
        this.tagNumber = tagNumber;
    }
}
