/*
 * Mutable state for a SpringConfig, starting with threshold 0.05, scale 1.0 and no cached value.
 */
package unnamed;

public final class SpringState {
    public final SpringConfig spring;
    public double threshold;
    public double scale;
    public Long cachedValue;

    public SpringState(SpringConfig springConfig) {
        this.spring = springConfig;
        this.threshold = 0.05d;
        this.scale = 1.0d;
    }
}
