package unnamed;

/** A growable list of ints: the first size slots of content. */
public final class IntVector {
    public int[] content;
    public int size;

    public IntVector(int initialCapacity) {
        this.content = new int[initialCapacity];
    }
}
