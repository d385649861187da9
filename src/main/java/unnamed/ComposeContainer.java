package unnamed;

import android.content.Context;
import android.widget.FrameLayout;

/** The view a composition is set into (ComposeViewUtils.setContent): its first child is the owner view. */
public final class ComposeContainer extends FrameLayout {
    public ComposeContainer(Context context) {
        super(context);
    }
}
