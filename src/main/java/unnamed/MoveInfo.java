package unnamed;

/**
 * A queued change: the old holder fades out and the new one fades in, moving from (fromX, fromY)
 * to (toX, toY). Each holder is set to null once its part has finished.
 */
public final class MoveInfo {
    public ItemViewHolder2 oldHolder;
    public ItemViewHolder2 newHolder;
    public int fromX;
    public int fromY;
    public int toX;
    public int toY;
}
