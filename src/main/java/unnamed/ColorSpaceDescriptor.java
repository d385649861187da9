package unnamed;

/**
 * A color space: its name, model (component count in the high 32 bits, the model in the low: 0
 * RGB, 1 XYZ, 2 L*a*b*) and id, the id packed colors carry. Colors pass between spaces through
 * XYZ: toXy and toZ take a color of this space there, fromXyza brings an XYZ color into this
 * space and packs it as a color of target.
 */
public abstract class ColorSpaceDescriptor {
    public final String name;
    public final long model;
    public final int id;

    public ColorSpaceDescriptor(String name, long model, int id) {
        this.name = name;
        this.model = model;
        this.id = id;
    }

    /** x in the high 32 bits and y in the low 32, as float bits. */
    public abstract long toXy(float v0, float v1, float v2);

    public abstract float toZ(float v0, float v1, float v2);

    public abstract long fromXyza(float x, float y, float z, float alpha, ColorSpaceDescriptor target);

    /** The packed color of the components in this space. */
    public final long pack(float v0, float v1, float v2, float alpha) {
        return Bits.fromComponents(v0, v1, v2, alpha, this);
    }

    public static long packXy(float x, float y) {
        return ((long) Float.floatToRawIntBits(x) << 32) | (Float.floatToRawIntBits(y) & 0xFFFFFFFFL);
    }

    @Override
    public String toString() {
        return this.name + " (id=" + this.id + ")";
    }
}
