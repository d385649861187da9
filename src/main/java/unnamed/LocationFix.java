/*
 * An immutable location fix. Latitude and longitude are required and range-checked; altitude,
 * bearing, speed and accuracy are boxed and may be null. timestampMillis is compared and hashed
 * without a null check, so equals and hashCode need it to be non-null. Two fixes are equal only
 * when all seven fields match, and the hash is built from the same seven fields.
 */
package unnamed;

public final class LocationFix {
    public final Double altitudeMeters;
    public final Double bearingDegrees;
    public final Double speedMetersPerSecond;
    public final Double accuracyMeters;
    public final Long timestampMillis;
    public final double latitudeDegrees;
    public final double longitudeDegrees;

    public LocationFix(double latitudeDegrees, double longitudeDegrees, Double altitudeMeters, Double bearingDegrees, Double speedMetersPerSecond, Double accuracyMeters, Long timestampMillis) {
        this.latitudeDegrees = latitudeDegrees;
        this.longitudeDegrees = longitudeDegrees;
        this.altitudeMeters = altitudeMeters;
        this.bearingDegrees = bearingDegrees;
        this.speedMetersPerSecond = speedMetersPerSecond;
        this.accuracyMeters = accuracyMeters;
        this.timestampMillis = timestampMillis;
        boolean latitudeInRange = -90.0d <= latitudeDegrees && latitudeDegrees <= 90.0d;
        // Math.abs(x) <= Double.MAX_VALUE is false for NaN and the infinities, so those are
        // rejected along with values outside ±90. For example, 90.0 passes and 90.0001 fails.
        if (!(Math.abs(latitudeDegrees) <= Double.MAX_VALUE) || !latitudeInRange) {
            Logger3.fail("latitudeDegrees must be between -90 and 90");
            // throw null ensures construction stops here even if fail returns. In that case a
            // NullPointerException is raised.
            throw null;
        }
        boolean longitudeInRange = -180.0d <= longitudeDegrees && longitudeDegrees <= 180.0d;
        // Same check for longitude, with both ends of the ±180 range allowed.
        if (!(Math.abs(longitudeDegrees) <= Double.MAX_VALUE) || !longitudeInRange) {
            Logger3.fail("longitudeDegrees must be between -180 and 180");
            throw null;
        }
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof LocationFix) {
            LocationFix locationFix = (LocationFix) obj;
            // Coordinates are compared with Double.compare, so 0.0 and -0.0 count as different.
            // The optional fields go through ObjectEquality.equal, and timestampMillis is compared
            // directly.
            if (Double.compare(this.latitudeDegrees, locationFix.latitudeDegrees) == 0 && Double.compare(this.longitudeDegrees, locationFix.longitudeDegrees) == 0 && ObjectEquality.equal(this.altitudeMeters, locationFix.altitudeMeters) && ObjectEquality.equal(this.bearingDegrees, locationFix.bearingDegrees) && ObjectEquality.equal(this.speedMetersPerSecond, locationFix.speedMetersPerSecond) && ObjectEquality.equal(this.accuracyMeters, locationFix.accuracyMeters) && this.timestampMillis.equals(locationFix.timestampMillis)) {
                return true;
            }
        }
        return false;
    }

    public final int hashCode() {
        int hashLatitude = Double.hashCode(this.latitudeDegrees);
        int hashLongitude = Double.hashCode(this.longitudeDegrees);
        Double d = this.altitudeMeters;
        // Chains fields with multiplier 31 in declaration order; a null optional field adds 0.
        int h6 = ((hashLongitude + (hashLatitude * 31)) * 31) + (d == null ? 0 : d.hashCode());
        Double d2 = this.bearingDegrees;
        int h8 = (h6 * 31) + (d2 == null ? 0 : d2.hashCode());
        Double d3 = this.speedMetersPerSecond;
        int h10 = (h8 * 31) + (d3 == null ? 0 : d3.hashCode());
        Double d4 = this.accuracyMeters;
        return ((h10 * 31) + (d4 != null ? d4.hashCode() : 0)) * 31 + this.timestampMillis.hashCode();
    }

    public final String toString() {
        return "CarPlayLocationFix(latitudeDegrees=" + this.latitudeDegrees + ", longitudeDegrees=" + this.longitudeDegrees + ", altitudeMeters=" + this.altitudeMeters + ", bearingDegrees=" + this.bearingDegrees + ", speedMetersPerSecond=" + this.speedMetersPerSecond + ", accuracyMeters=" + this.accuracyMeters + ", timestampMillis=" + this.timestampMillis + ")";
    }
}
