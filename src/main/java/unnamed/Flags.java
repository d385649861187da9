/*
 * Small value type that pairs an int type with a boolean flag and compares by both fields.
 */
package unnamed;

public final class Flags {
    public static final Flags DEFAULT = new Flags(0, false);
    public final int type;
    public final boolean value;

    public Flags(int type, boolean value) {
        this.type = type;
        this.value = value;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj != null) {
                Class otherClass = obj.getClass();
                // Equality requires the exact Flags class; an instanceof match is not enough.
                if (Flags.class == otherClass) {
                    Flags flags = (Flags) obj;
                    if (type == flags.type && value == flags.value) {
                        return true;
                    }
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Puts the flag in the low bit, so type 3 with true hashes to 7; types that differ only in
        // their top bit share a hash when their flags match.
        return (type << 1) + (value ? 1 : 0);
    }
}
