package unnamed;

/** An immutable list of one element. */
public final class SingletonList extends es1 {
    public final Object element;

    public SingletonList(Object element) {
        this.element = element;
    }

    @Override
    public final Object get(int index) {
        if (index != 0) {
            throw new IndexOutOfBoundsException("index (" + index + ") must be less than size (1)");
        }
        return element;
    }

    @Override
    public final int size() {
        return 1;
    }
}
