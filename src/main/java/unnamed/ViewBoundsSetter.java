/*
 * Four-argument function that writes a view's left, top, right and bottom numbers into a
 * ViewStructure and returns Unit.
 */
package unnamed;

import android.view.ViewStructure;

public final class ViewBoundsSetter extends LambdaBase implements QuadFunction {
    public final ViewStructure $structure;

    public ViewBoundsSetter(ViewStructure viewStructure) {
        super(4);
        this.$structure = viewStructure;
    }

    @Override
    public final Object invoke(Object left, Object top, Object right, Object bottom) {
        int intValue = ((Number) left).intValue();
        int intValue2 = ((Number) top).intValue();
        int intValue3 = ((Number) right).intValue();
        int intValue4 = ((Number) bottom).intValue();
        // Scroll is fixed at 0, 0 and the size comes from the edges: bounds 10, 20, 110, 70 give
        // width 100 and height 50.
        this.$structure.setDimens(intValue, intValue2, 0, 0, intValue3 - intValue, intValue4 - intValue2);
        return Unit.INSTANCE;
    }
}
