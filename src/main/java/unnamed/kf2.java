package unnamed;

/** A placeable that records whether it is placed while its parent is being laid out for lookahead. */
public abstract class kf2 extends Placeable {
    public boolean placedDuringLookahead;

    public final void n(boolean flag) {
        this.placedDuringLookahead = flag;
    }
}
