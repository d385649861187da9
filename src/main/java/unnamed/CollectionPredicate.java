/*
 * Maps its argument to a Boolean according to mode. Modes 0 and 1 both report whether the
 * collection contains the argument.
 */
package unnamed;

import java.util.Collection;
import java.util.List;

public final class CollectionPredicate implements Function1 {
    public final int mode;
    public final Collection collection;

    public CollectionPredicate(int mode, Collection collection) {
        this.mode = mode;
        this.collection = collection;
    }

    @Override
    public final Object invoke(Object obj) {
        boolean contains;
        int i = this.mode;
        Collection collection = this.collection;
        switch (i) {
            case 0:
                contains = collection.contains(obj);
                break;
            case 1:
                contains = collection.contains(obj);
                break;
            default:
                // Any other mode treats the argument as a List and changes it in place. The result
                // is whether retainAll removed anything, not whether the argument is a member.
                contains = ((List) obj).retainAll(collection);
                break;
        }
        return Boolean.valueOf(contains);
    }
}
