/*
 * Answers inset queries through the platform WindowInsets API. Each query converts the compat type
 * mask with InsetsTypeMapper and forwards it to the wrapped platform insets. Results come back as
 * InsetsValue or a boolean. CONSUMED_INSETS wraps the platform's consumed insets for reuse.
 */
package unnamed;

import android.view.View;
import android.view.WindowInsets;

public class WindowInsetsImpl30 extends WindowInsetsImplBase {

    public static final Logging CONSUMED_INSETS =
            Logging.create(WindowInsets.CONSUMED, null);

    public WindowInsetsImpl30(Logging compat, WindowInsets insets) {
        super(compat, insets);
    }

    @Override
    public InsetsValue getInsets(int typeMask) {
        return InsetsValue.fromInsets(platformInsets.getInsets(InsetsTypeMapper.toPlatformType(typeMask)));
    }

    @Override
    public final void setRootView(View rootView) {
        // Intentionally empty.
    }

    @Override
    public InsetsValue getInsetsIgnoringVisibility(int typeMask) {
        return InsetsValue
                .fromInsets(platformInsets.getInsetsIgnoringVisibility(InsetsTypeMapper.toPlatformType(typeMask)));
    }

    @Override
    public boolean isVisible(int typeMask) {
        return platformInsets.isVisible(InsetsTypeMapper.toPlatformType(typeMask));
    }
}
