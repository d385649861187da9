package unnamed;

/**
 * The observer of a text drag gesture: a press (onDown, onShowPress), the drag's start at a
 * position with the selection adjustment to use, each move by a delta, and its end (onUp) or
 * cancellation.
 */
public interface CancelableCallback {
    void onDown();

    void onShowPress();

    void startSelectionAt(long position, SelectionAdjustment errorReporter);

    void extendSelection(long delta);

    void onUp();

    void onCancel();
}
