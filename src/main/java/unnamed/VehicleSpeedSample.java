/*
 * Immutable speed reading: an elapsed time in milliseconds paired with a speed in meters per
 * second, compared by value.
 */
package unnamed;

public final class VehicleSpeedSample {
    public final long elapsedMillis;
    public final double metersPerSecond;

    public VehicleSpeedSample(long elapsedMillis, double metersPerSecond) {
        this.elapsedMillis = elapsedMillis;
        this.metersPerSecond = metersPerSecond;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof VehicleSpeedSample)) {
                return false;
            }
            VehicleSpeedSample that = (VehicleSpeedSample) obj;
            if (this.elapsedMillis != that.elapsedMillis) {
                return false;
            }
            // Double.compare treats NaN as equal to NaN and keeps 0.0 and -0.0 apart, which
            // matches Double.hashCode below.
            if (Double.compare(this.metersPerSecond, that.metersPerSecond) != 0) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The time's hash times 31 plus the speed's hash, built from the same two fields that
        // equals checks.
        return Double.hashCode(this.metersPerSecond) + (Long.hashCode(this.elapsedMillis) * 31);
    }

    @Override
    public final String toString() {
        return "VehicleSpeedSample(elapsedMillis=" + this.elapsedMillis + ", metersPerSecond=" + this.metersPerSecond + ")";
    }
}
