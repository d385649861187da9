package unnamed;

import android.graphics.Rect;
import android.view.View;
import android.view.autofill.AutofillManager;

/**
 * Asks the platform's autofill about the fields of an owner view: each field is a layout node,
 * named to the platform by its id as a virtual child of view. bounds is the one rectangle every
 * request reuses.
 */
public final class AutofillController {
    public final View view;
    public final PlatformAutofill autofillManager;
    public final Rect bounds = new Rect();

    public AutofillController(View view) {
        this.view = view;
        this.autofillManager = new PlatformAutofill(view.getContext().getSystemService(AutofillManager.class));
    }

    /** The platform's AutofillManager (null where the system has none). */
    public static final class PlatformAutofill {
        public final Object manager;

        public PlatformAutofill(Object manager) {
            this.manager = manager;
        }
    }
}
