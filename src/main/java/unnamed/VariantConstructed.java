package unnamed;

/**
 * A sequence of one element: mode 0 a DL sequence, mode 1 a BER one. cachedLength is the length of
 * the contents once computed, -1 before.
 */
public final class VariantConstructed extends ConstructedObject {
    public int cachedLength = -1;

    public VariantConstructed(EncodedObject element, int mode) {
        super(mode == 0 ? 3 : 0, new ObjectList(1));
        this.elements.add(element);
    }
}
