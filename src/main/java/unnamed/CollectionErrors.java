package unnamed;

import java.util.ConcurrentModificationException;

public final class CollectionErrors {
    public static void throwConcurrentModification() {
        throw new ConcurrentModificationException();
    }
}
