package unnamed;

/**
 * Maps an object to an int position through indexOf.
 */
public interface ToIntMapper {
    int indexOf(Object obj);
}
