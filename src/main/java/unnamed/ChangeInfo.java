package unnamed;

/**
 * A queued move of one holder from (fromX, fromY) to (toX, toY).
 */
public final class ChangeInfo {
    public ItemViewHolder2 holder;
    public int fromX;
    public int fromY;
    public int toX;
    public int toY;
}
