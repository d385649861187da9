package unnamed;

/**
 * Ends composing: the composing text stays in the buffer as committed text. This edit buffer
 * keeps no separate composing region, so the text and selection are left as they are.
 */
public final class FinishComposingTextCommand implements ResultListener {

    @Override
    public final void onResult(Dispatcher3 buffer) {
    }

    @Override
    public final String toString() {
        return "FinishComposingTextCommand()";
    }
}
