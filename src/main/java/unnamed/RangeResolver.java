package unnamed;

/** The boundary around an offset of a selectable's text, packed as start << 32 | end. */
public interface RangeResolver {
    long resolve(Operands table, int offset);
}
