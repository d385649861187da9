package unnamed;

/**
 * Animation vector of 4 floats.
 */
public final class Vec4 extends Node {
    public float v1;
    public float v2;
    public float v3;
    public float v4;

    public Vec4(float v1, float v2, float v3, float v4) {
        this.v1 = v1;
        this.v2 = v2;
        this.v3 = v3;
        this.v4 = v4;
    }

    @Override
    public final boolean equals(Object other) {
        if (!(other instanceof Vec4)) {
            return false;
        }
        Vec4 vec = (Vec4) other;
        return vec.v1 == this.v1 && vec.v2 == this.v2 && vec.v3 == this.v3 && vec.v4 == this.v4;
    }

    @Override
    public final int hashCode() {
        int hash = 0;
        hash = hash * 31 + Float.hashCode(this.v1);
        hash = hash * 31 + Float.hashCode(this.v2);
        hash = hash * 31 + Float.hashCode(this.v3);
        hash = hash * 31 + Float.hashCode(this.v4);
        return hash;
    }

    @Override
    public final String toString() {
        return "Vec4(" + this.v1 + ", " + this.v2 + ", " + this.v3 + ", " + this.v4 + ")";
    }

    @Override
    public final void prepare() {
        this.v1 = 0.0f;
        this.v2 = 0.0f;
        this.v3 = 0.0f;
        this.v4 = 0.0f;
    }
}
