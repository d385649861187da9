/*
 * Immutable value for one touch contact. equals and hashCode are built from the same four fields,
 * so equal contacts always hash alike, and toString gives a readable form for logs.
 */
package unnamed;

/**
 * A single touch contact: its id, its x and y position and whether it is pressed down.
 */
public final class AirPlayContact {

    public final int contactId;

    public final double xPosition;

    public final double yPosition;

    public final boolean isDown;

    public AirPlayContact(int id, double x, double y, boolean down) {
        this.contactId = id;
        this.xPosition = x;
        this.yPosition = y;
        this.isDown = down;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }

        if (!(other instanceof AirPlayContact)) {
            return false;
        }

        AirPlayContact otherContact = (AirPlayContact) other;
        // Fields are checked in turn (id, x, y, then the pressed flag), and equals returns false
        // at the first one that differs.
        if (this.contactId != otherContact.contactId) {
            return false;
        }

        // Compare Doubles using Double.compare for proper floating-point equality
        if (Double.compare(this.xPosition, otherContact.xPosition) != 0) {
            return false;
        }

        // Double.compare treats NaN as equal to NaN and 0.0 as different from -0.0, which matches
        // the Double.hashCode values that hashCode combines.
        if (Double.compare(this.yPosition, otherContact.yPosition) != 0) {
            return false;
        }

        if (this.isDown != otherContact.isDown) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        // Uses the usual multiply-by-31 combination over id, x, y and down, in the same order that
        // equals compares them.
        int hash = Integer.hashCode(this.contactId);
        hash = hash * 31 + Double.hashCode(this.xPosition);
        hash = hash * 31 + Double.hashCode(this.yPosition);
        hash = hash * 31 + Boolean.hashCode(this.isDown);
        return hash;
    }

    @Override
    public String toString() {
        return StringBuilderUtils.closeWithText(new StringBuilder("AirPlayContact(id=").append(this.contactId)
                .append(", x=").append(this.xPosition)
                .append(", y=").append(this.yPosition)
                .append(", down="), this.isDown, ")");
    }
}
