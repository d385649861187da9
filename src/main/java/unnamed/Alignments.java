package unnamed;

/**
 * The ruler values a placeable provides to its children: the ruler keys[i] has the value values[i].
 * The two arrays have the same length.
 */
public final class Alignments {
    public final zl1[] keys;
    public final float[] values;

    public Alignments(zl1[] keys, float[] values) {
        this.keys = keys;
        this.values = values;
    }
}
