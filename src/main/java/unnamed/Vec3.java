package unnamed;

/**
 * Animation vector of 3 floats.
 */
public final class Vec3 extends Node {
    public float v1;
    public float v2;
    public float v3;

    public Vec3(float v1, float v2, float v3) {
        this.v1 = v1;
        this.v2 = v2;
        this.v3 = v3;
    }

    @Override
    public final boolean equals(Object other) {
        if (!(other instanceof Vec3)) {
            return false;
        }
        Vec3 vec = (Vec3) other;
        return vec.v1 == this.v1 && vec.v2 == this.v2 && vec.v3 == this.v3;
    }

    @Override
    public final int hashCode() {
        int hash = 0;
        hash = hash * 31 + Float.hashCode(this.v1);
        hash = hash * 31 + Float.hashCode(this.v2);
        hash = hash * 31 + Float.hashCode(this.v3);
        return hash;
    }

    @Override
    public final String toString() {
        return "Vec3(" + this.v1 + ", " + this.v2 + ", " + this.v3 + ")";
    }

    @Override
    public final void prepare() {
        this.v1 = 0.0f;
        this.v2 = 0.0f;
        this.v3 = 0.0f;
    }
}
