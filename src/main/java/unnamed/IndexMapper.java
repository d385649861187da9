package unnamed;

/**
 * Maps text offsets: map turns an original offset into a shown one, findIndex finds the index
 * (line) an offset falls in.
 */
public interface IndexMapper {
    int map(int offset);

    int findIndex(int offset);
}
