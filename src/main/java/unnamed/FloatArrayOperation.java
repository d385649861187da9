/*
 * Callback that acts on a float array given a starting float value.
 */
package unnamed;

public interface FloatArrayOperation {
    void apply(float[] elements, float initial);
}
