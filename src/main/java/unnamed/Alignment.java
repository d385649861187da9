package unnamed;

/** Where a child sits across a row: the offset of a child of size within space. */
public interface Alignment {
    int align(int size, int space);
}
