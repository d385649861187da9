/*
 * Holds a maneuver's type, drivingSide and afterRoad as an immutable value, compared and hashed
 * field by field.
 */
package unnamed;

public final class Maneuver {
    public Maneuver(final int type, final int drivingSide, final String afterRoad) {
        // A null afterRoad throws NullPointerException here, which lets hashCode call
        // afterRoad.hashCode without a check.
        afterRoad.getClass();
        this.type = type;
        this.drivingSide = drivingSide;
        this.afterRoad = afterRoad;
    }

    public final int type;
    public final int drivingSide;
    public final String afterRoad;

    @Override
    public final boolean equals(final Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Maneuver)) {
            return false;
        }
        final Maneuver maneuver = (Maneuver) other;
        if (this.type != maneuver.type) {
            return false;
        }
        if (this.drivingSide != maneuver.drivingSide) {
            return false;
        }
        if (!ObjectEquality.areEqual(this.afterRoad, maneuver.afterRoad)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Combines the fields with multiplier 31, so maneuvers equal under equals get equal hash
        // codes. Integer.hashCode(type) is type itself.
        return ((Integer.hashCode(this.type) * 31 + this.drivingSide) * 31) + this.afterRoad.hashCode();
    }

    @Override
    public final String toString() {
        return "Maneuver(type=" + this.type + ", drivingSide=" + this.drivingSide + ", afterRoad=" + this.afterRoad + ")";
    }
}
