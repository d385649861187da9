/*
 * Holds a PrimaryHolder and a Job together in two final public fields that the constructor sets
 * once.
 */
package unnamed;

public final class FieldPair {

    public final PrimaryHolder primary;
    public final Job secondary;

    public FieldPair(PrimaryHolder primary,
                     Job secondary) {
        this.primary = primary;
        this.secondary = secondary;
    }
}
