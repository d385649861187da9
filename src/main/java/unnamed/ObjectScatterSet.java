package unnamed;

/**
 * An open-addressing set: elements holds the slots and metadata one control byte per slot, eight
 * to a long; a byte below 0x80 marks a used slot.
 */
public final class ObjectScatterSet {
    public Object[] elements = new Object[0];
    public long[] metadata = {0x80808080808080FFL, 0xFFFFFFFFFFFFFFFFL};
}
