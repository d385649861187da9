package unnamed;

import java.util.AbstractSet;

/** A read-only set whose size comes from a(). */
public abstract class m2 extends AbstractSet implements ReadOnlyMapMarker {
    public abstract int a();

    @Override
    public final int size() {
        return a();
    }
}
