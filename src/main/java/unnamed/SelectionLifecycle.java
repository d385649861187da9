package unnamed;

/** Shows and hides the software keyboard of a focused text field. */
public interface SelectionLifecycle {
    void resumeSelection();

    void stopSelection();
}
