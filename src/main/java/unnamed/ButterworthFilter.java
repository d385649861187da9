/*
 * Computes high-pass biquad coefficients for each Q in butterworthQs at the given sample rate, and
 * allocates a zeroed four-slot state array per section per channel.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class ButterworthFilter {
    public static final List<Double> butterworthQs = ListUtils.listOf(new Double[]{0.5411961d, 1.306563d});
    public final int channels;
    public final ArrayList<BiquadCoefficients> filters;
    public final double[][] states;

    public ButterworthFilter(int sampleRate, int channels) {
        this.channels = channels;
        List<Double> list = butterworthQs;
        ArrayList arrayList = new ArrayList(CollectionSizes.sizeOrDefault(list));
        for (Double d : list) {
            double doubleValue = d.doubleValue();
            // The variable sin holds sin(w)/(2Q), and each coefficient is divided by 1 plus it,
            // which makes the leading denominator term one.
            double sin = Math.sin(1256.6370614359173d / sampleRate) / (doubleValue * 2.0d);
            double cos = Math.cos(1256.6370614359173d / sampleRate);
            double d2 = 1;
            double d3 = 1 + sin;
            // The three numerator terms sum to zero, so the filter's gain at zero frequency is
            // zero.
            arrayList.add(new BiquadCoefficients(((d2 + cos) / 2.0d) / d3, (-(d2 + cos)) / d3, ((d2 + cos) / 2.0d) / d3, ((-2.0d) * cos) / d3, (d2 - sin) / d3));
        }
        this.filters = arrayList;
        int size = this.filters.size() * this.channels;
        double[][] dArr = new double[size][];
        for (int index = 0; index < size; index++) {
            dArr[index] = new double[4];
        }
        this.states = dArr;
    }
}
