package unnamed;

import android.view.View;

// Where a fragment is placed in its container: the index of its anchor.
public final class AnchorInfo3 {
    public int anchorIndex;
    // The fragment's view while it animates away; cleared when the animation ends.
    public View state;
}
