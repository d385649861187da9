package unnamed;

/**
 * Converts a value to an animation vector and back. flags is the value the code passed with the
 * pair.
 */
public final class TwoWayMapping {
    public final Function1 convertToVector;
    public final int flags;
    public final Function1 convertFromVector;

    public TwoWayMapping(Function1 convertToVector, int flags, Function1 convertFromVector) {
        this.convertToVector = convertToVector;
        this.flags = flags;
        this.convertFromVector = convertFromVector;
    }

    public final Object toVector(Object value) {
        return this.convertToVector.invoke(value);
    }

    public final Object fromVector(Object vector) {
        return this.convertFromVector.invoke(vector);
    }
}
