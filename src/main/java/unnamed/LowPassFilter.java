/*
 * Holds two smoothing coefficients derived from i, the last fast and slow outputs, and an id.
 */
package unnamed;

public final class LowPassFilter {
    public final double alphaFast;
    public final double alphaSlow;
    public double lastFast;
    public double lastSlow;
    public final int id;

    public LowPassFilter(int i, int id) {
        this.id = id;
        // An i below 1 is treated as 1, which avoids dividing by zero.
        this.alphaFast = 1.0d - Math.exp(-1130.9733552923256d / (i < 1 ? 1 : i));
        this.alphaSlow = 1.0d - Math.exp(-251.32741228718345d / (i < 1 ? 1 : i));
    }
}
