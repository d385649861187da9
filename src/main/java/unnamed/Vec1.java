package unnamed;

/**
 * Animation vector of 1 float.
 */
public final class Vec1 extends Node {
    public float value;

    public Vec1(float value) {
        this.value = value;
    }

    @Override
    public final boolean equals(Object other) {
        if (!(other instanceof Vec1)) {
            return false;
        }
        Vec1 vec = (Vec1) other;
        return vec.value == this.value;
    }

    @Override
    public final int hashCode() {
        int hash = 0;
        hash = hash * 31 + Float.hashCode(this.value);
        return hash;
    }

    @Override
    public final String toString() {
        return "Vec1(" + this.value + ")";
    }

    @Override
    public final void prepare() {
        this.value = 0.0f;
    }
}
