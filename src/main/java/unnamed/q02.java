package unnamed;

/** A modifier node holding a layout weight (v) and whether the weighted child fills its share (w). */
public final class q02 extends AbstractSubscriber {
    public float v;
    public boolean w;
}
