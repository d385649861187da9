package unnamed;

/** A modifier node that fills its axis at a scale. */
public final class FillState extends AbstractSubscriber {
    public Axis axis;
    public float scale;
}
