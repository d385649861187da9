/*
 * Value holding one NMEA coordinate as its raw text and hemisphere, with equality and hashing over
 * both.
 */
package unnamed;

public final class NmeaCoordinate {
    public final String hemisphere;
    public final String value;

    public NmeaCoordinate(String value, String hemisphere) {
        this.value = value;
        this.hemisphere = hemisphere;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof NmeaCoordinate) {
            NmeaCoordinate other = (NmeaCoordinate) obj;
            // Both fields must be non-null, since equals and hashCode call methods on them
            // directly.
            if (this.value.equals(other.value) && this.hemisphere.equals(other.hemisphere)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.hemisphere.hashCode() + (this.value.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return Logger.concat("NmeaCoordinate(value=", this.value, ", hemisphere=", this.hemisphere, ")");
    }
}
