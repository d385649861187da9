/*
 * Value type holding a lux threshold, 30 when built with no argument. Equality and hashing go by
 * that number alone.
 */
package unnamed;

public final class AmbientLightThreshold {
    public final int luxThreshold;

    public AmbientLightThreshold(int i) {
        this.luxThreshold = i;
        // Only 1 through 200000 pass. For example, 0 or 200001 logs an error and throws, so no
        // instance is returned with an out-of-range value.
        if (1 > i || i >= 200001) {
            Logger3.logError("Lux threshold is outside the supported range");
            throw null;
        }
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AmbientLightThreshold)) {
            return false;
        }
        return this.luxThreshold == ((AmbientLightThreshold) obj).luxThreshold;
    }

    @Override
    public int hashCode() {
        return Integer.hashCode(this.luxThreshold);
    }

    @Override
    public String toString() {
        return HashUtil.formatInt(this.luxThreshold, "AmbientLightThreshold(lux=", ")");
    }

    public AmbientLightThreshold() {
        this(30);
    }
}
