package unnamed;

/** Shared ASN.1 values. */
public final class Constants {
    /** The empty DER set. */
    public static final ObjectSet EMPTY_SET = new ObjectSet(new ObjectList(0));

    private Constants() {
    }
}
