package unnamed;

/**
 * Removes the whole text of the edit buffer; the selection ends at 0.
 */
public final class DeleteAllCommand implements ResultListener {

    @Override
    public final void onResult(Dispatcher3 buffer) {
        buffer.delete(0, ((TimestampMap) buffer.text).length());
    }

    @Override
    public final String toString() {
        return "DeleteAllCommand()";
    }
}
