package unnamed;

/** A font weight, 1..1000; NORMAL is 400. */
public final class FontSpec {
    public static final FontSpec NORMAL = new FontSpec(400);

    public final int weight;

    public FontSpec(int weight) {
        if (weight < 1 || weight > 1000) {
            throw new IllegalArgumentException("Font weight can be in range [1, 1000]. Current value: " + weight);
        }
        this.weight = weight;
    }

    @Override
    public final boolean equals(Object obj) {
        return obj instanceof FontSpec && ((FontSpec) obj).weight == weight;
    }

    @Override
    public final int hashCode() {
        return weight;
    }
}
