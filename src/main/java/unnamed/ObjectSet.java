package unnamed;

/** A DER set of the given elements. */
public final class ObjectSet extends ConstructedObject {
    public ObjectSet(ObjectList elements) {
        super(5, elements);
    }
}
