package unnamed;

import java.util.Set;

public abstract class IntArraySetFactory {
    /**
     * Every call delegates creation to FutureUtils.createIntArraySet.
     */
    public static Set<int[]> create() {
        return FutureUtils.createIntArraySet();
    }
}
