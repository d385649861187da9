package unnamed;

/**
 * Animation vector of 2 floats.
 */
public final class Vec2 extends Node {
    public float v1;
    public float v2;

    public Vec2(float v1, float v2) {
        this.v1 = v1;
        this.v2 = v2;
    }

    @Override
    public final boolean equals(Object other) {
        if (!(other instanceof Vec2)) {
            return false;
        }
        Vec2 vec = (Vec2) other;
        return vec.v1 == this.v1 && vec.v2 == this.v2;
    }

    @Override
    public final int hashCode() {
        int hash = 0;
        hash = hash * 31 + Float.hashCode(this.v1);
        hash = hash * 31 + Float.hashCode(this.v2);
        return hash;
    }

    @Override
    public final String toString() {
        return "Vec2(" + this.v1 + ", " + this.v2 + ")";
    }

    @Override
    public final void prepare() {
        this.v1 = 0.0f;
        this.v2 = 0.0f;
    }
}
