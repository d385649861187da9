package unnamed;

/** An immutable list over an array; q is the shared empty one. */
public final class p43 extends es1 {
    public static final p43 q = new p43(new Object[0]);

    public final Object[] array;

    public p43(Object[] array) {
        this.array = array;
    }

    @Override
    public final Object get(int index) {
        if (index < 0 || index >= array.length) {
            throw new IndexOutOfBoundsException("index (" + index + ") must be less than size (" + array.length + ")");
        }
        return array[index];
    }

    @Override
    public final int size() {
        return array.length;
    }
}
