package unnamed;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * The root view of the CarPlay connection screen. It takes the window insets as padding and the
 * theme's background; its children are laid out again for its width by
 * CarPlayHostActivity.applyResponsiveLayout.
 */
public final class ConnectionState2 extends FrameLayout {
    public ConnectionState2(Context context) {
        super(context);
    }
}
