package unnamed;

/** A float shared by a gesture's steps: a drag offset, a scale or a width carried between events. */
public final class DragState {
    public float value;
}
