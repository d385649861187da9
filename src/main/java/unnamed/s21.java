package unnamed;

import java.util.ConcurrentModificationException;

public final class s21 {
    private s21() {
    }

    /** The collection changed outside the iterator. */
    public static void c() {
        throw new ConcurrentModificationException();
    }
}
