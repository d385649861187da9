/*
 * A view group whose drawing hooks do nothing, so dispatchDraw never draws its children.
 */
package unnamed;

import android.content.Context;
import android.graphics.Canvas;

public final class EmptyContainerView extends SkippedLayoutViewGroup {
    @Override
    public final void dispatchDraw(Canvas canvas) {
    }

    @Override
    public final void dispatchGetDisplayList() {
    }

    public EmptyContainerView(Context context) {
        super(context);
    }
}
