package unnamed;

import java.util.AbstractSet;
import java.util.Set;

public abstract class SizedSet extends AbstractSet implements Set, SetMarker
{
    public SizedSet() {}

    @Override
    public final int size() {
        return this.count();
    }

    public abstract int count();

    public SizedSet(int i) {}
}
