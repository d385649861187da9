package unnamed;

import android.view.View;

/** Kind 0: a navigation item of the test page shows its page. */
public final class LevelClickListener implements View.OnClickListener {
    public final HardKeyTestFragment fragment;
    public final int index;
    public final int kind;

    public LevelClickListener(HardKeyTestFragment fragment, int index, int kind) {
        this.fragment = fragment;
        this.index = index;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        fragment.selectPage(index);
    }
}
