/*
 * Supplies a float value for a given time, using a density scale.
 */
package unnamed;

public interface TimedFloatSource {
    float valueAt(long time, DensityScale density);
}
