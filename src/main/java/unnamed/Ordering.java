package unnamed;

import java.util.Comparator;

/** A comparator that can be reversed; a() gives the reverse order. */
public abstract class Ordering implements Comparator {
    public final int kind;

    public Ordering(int kind) {
        this.kind = kind;
    }

    public Ordering a() {
        return new ReverseOrdering(this);
    }
}
