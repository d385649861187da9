package unnamed;

/** Compares two objects. */
public interface ObjectComparator {
    int compare(Object first, Object second);
}
