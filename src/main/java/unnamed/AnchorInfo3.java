package unnamed;

// Where a fragment is placed in its container: the index of its anchor.
public final class AnchorInfo3 {
    public int anchorIndex;
}
