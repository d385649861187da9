package unnamed;

import java.util.ArrayList;

/**
 * Recent samples weighted by size, for a percentile of them: the samples, the order they are
 * sorted in (-1 none yet), the index the next sample gets and the sum of the weights.
 */
public final class WeightedSamples {
    public final ArrayList samples = new ArrayList();
    public int sortOrder = -1;
    public int nextSampleIndex;
    public int totalWeight;
}
