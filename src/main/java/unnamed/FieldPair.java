package unnamed;

/**
 * Both references are final and set only in the constructor; nulls are accepted.
 */
public final class FieldPair {

    public final PrimaryHolder primary;
    public final SecondaryHolder secondary;

    public FieldPair(PrimaryHolder primary,
                     SecondaryHolder secondary) {
        this.primary = primary;
        this.secondary = secondary;
    }
}
