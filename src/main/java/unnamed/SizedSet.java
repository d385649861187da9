/*
 * A Set base class that takes its size from computeSize, which each subclass must implement; the
 * other operations come from AbstractSet.
 */
package unnamed;

import java.util.AbstractSet;
import java.util.Set;

public abstract class SizedSet extends AbstractSet implements Set, SetMarker
{
    public SizedSet() {}

    @Override
    public final int size() {
        return this.computeSize();
    }

    public abstract int computeSize();

    public SizedSet(int i) {}
}
