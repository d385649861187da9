package unnamed;

/** A DER sequence of one element. */
public final class BasicConstructed extends ConstructedObject {
    public BasicConstructed(EncodedObject element) {
        super(2, new ObjectList(1));
        this.elements.add(element);
    }
}
