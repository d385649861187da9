/*
 * Adapts a four-number callback into an autofill request: the numbers become the controller's
 * bounds rectangle, which is then passed with the view and the session id to the system
 * AutofillManager.
 */
package unnamed;

import android.graphics.Rect;
import android.view.autofill.AutofillManager;

public final class AutofillRequestFunction extends LambdaBase implements Function4 {
    public final LayoutTreeNode $session;
    public final AutofillController this$0;

    public AutofillRequestFunction(AutofillController controller, LayoutTreeNode session) {
        super(4);
        this.this$0 = controller;
        this.$session = session;
    }

    @Override // unnamed.Function4
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        int intValue = ((Number) obj).intValue();
        int intValue2 = ((Number) obj2).intValue();
        int intValue3 = ((Number) obj3).intValue();
        int intValue4 = ((Number) obj4).intValue();
        AutofillController controller = this.this$0;
        // The Rect is owned by the controller and overwritten in place on each call, so the
        // previous bounds are lost; Rect.set takes left, top, right, bottom in that order.
        controller.bounds.set(intValue, intValue2, intValue3, intValue4);
        Rect bounds = controller.bounds;
        ((AutofillManager) controller.autofillManager.manager).requestAutofill(controller.view, this.$session.id, bounds);
        return Unit.INSTANCE;
    }
}
