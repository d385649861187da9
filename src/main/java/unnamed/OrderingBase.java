package unnamed;

/** An ordering defined by a comparator it wraps. */
public abstract class OrderingBase extends Ordering {
    public OrderingBase(int kind) {
        super(kind);
    }
}
