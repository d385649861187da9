package unnamed;

/** Which font attributes may be synthesized when the font lacks them: 0 none, 1 weight, 2 style, 65535 all. */
public final class SynthesisSpec {
    public final int value;

    public SynthesisSpec(int value) {
        this.value = value;
    }

    @Override
    public final boolean equals(Object other) {
        return other instanceof SynthesisSpec && ((SynthesisSpec) other).value == this.value;
    }

    @Override
    public final int hashCode() {
        return this.value;
    }
}
