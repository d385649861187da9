package unnamed;

/**
 * Mode 0 starts the selection at event.a with SelectionAdjustment.DEFAULT. Every other mode extends it by
 * the update built from the change. Mode 1 and the default branch behave the same.
 */
public final class ResultForwarder implements OneArgFunction {
    public final CancelableCallback downstream;
    public final int mode;

    public ResultForwarder(CancelableCallback cancelableCallback, int mode) {
        this.mode = mode;
        this.downstream = cancelableCallback;
    }

    @Override
    public final Object a(Object obj) {
        int i = this.mode;
        Unit unit = Unit.INSTANCE;
        CancelableCallback cancelableCallback = this.downstream;
        switch (i) {
            case 0:
                hm2 event = (hm2) obj;
                cancelableCallback.startSelectionAt(event.a, SelectionAdjustment.DEFAULT);
                return unit;
            case 1:
                PointerInputChange change = (PointerInputChange) obj;
                cancelableCallback.extendSelection(PointerChanges.positionChange(change, false));
                // change.consume() runs only after the update has been handed downstream.
                change.consume();
                return unit;
            default:
                PointerInputChange change2 = (PointerInputChange) obj;
                cancelableCallback.extendSelection(PointerChanges.positionChange(change2, false));
                change2.consume();
                return unit;
        }
    }
}
