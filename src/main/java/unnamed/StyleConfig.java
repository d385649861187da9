/*
 * Immutable style value carrying four float edges, a shadow, a timeout, a count and an enabled
 * flag, plus a per-instance index drawn from a class-wide counter. Equality and hashing cover
 * every field except index, so two configs built from the same arguments are equal even though
 * their indices differ.
 */
package unnamed;

public final class StyleConfig {

    public static int instanceCount = 0;

    /**
     * Serves as the monitor for instanceCount and is created once at class initialisation.
     */
    public static final SteeringManifestParser lock = new SteeringManifestParser();

    public final float left;
    public final float top;
    public final float right;
    public final float bottom;
    public final u34 shadow;
    public final long timeout;
    public final int count;
    public final boolean enabled;
    public final int index;

    public StyleConfig(
        float left,
        float top,
        float right,
        float bottom,
        u34 shadow,
        long timeout,
        int count,
        boolean enabled) {
        int id;
        // Each instance takes the next number from a shared counter.
        synchronized (lock) {
            // Post-increment under the lock gives each constructor call a distinct value 0, 1, 2
            // and so on; after Integer.MAX_VALUE the int wraps to negative numbers.
            id = instanceCount++;
        }
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
        this.shadow = shadow;
        this.timeout = timeout;
        this.count = count;
        this.enabled = enabled;
        this.index = id;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof StyleConfig)) {
            return false;
        }
        StyleConfig other = (StyleConfig) o;
        // left and top go through r01.b, while right and bottom use Float.compare.
        return r01.b(this.left, other.left)
                && r01.b(this.top, other.top)
                && Float.compare(this.right, other.right) == 0
                && Float.compare(this.bottom, other.bottom) == 0
                && this.shadow.equals(other.shadow)
                && LongComparisons.areEqual(this.timeout, other.timeout)
                && this.count == other.count
                && this.enabled == other.enabled;
    }

    @Override
    public final int hashCode() {

        // index is left out here as in equals, so equal configs still get equal hashes.
        int result = Float.hashCode(left);
        result = result * 31 + Float.hashCode(top);
        result = result * 31 + Float.hashCode(right);
        result = result * 31 + Float.hashCode(bottom);
        result = result * 31 + shadow.hashCode();
        result = result * 31 + Long.hashCode(timeout);
        result = result * 31 + Integer.hashCode(count);
        result = result * 31 + Boolean.hashCode(enabled);

        return result;
    }
}
