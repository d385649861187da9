/*
 * A box of a given size that also holds a ByteReader.
 */
package unnamed;

public final class LeafBox extends BoxBase {

    public final ByteReader reader;

    public LeafBox(int size, ByteReader reader) {
        super(size);
        this.reader = reader;
    }
}
