package unnamed;

/** Builds sequences from read elements. */
public final class SequenceFactory {
    private SequenceFactory() {
    }

    /** A BER sequence of the elements. */
    public static ConstructedObject fromVector(ObjectList elements) {
        return new ConstructedObject(0, elements);
    }
}
