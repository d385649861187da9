package unnamed;

/**
 * The clipboard step of a text field's context menu item, run as a coroutine: kind 1 cuts the
 * selection, 2 copies it (the selection stays), 3 pastes over it.
 */
public final class TextSelectionAction extends CoroutineBase implements Function2 {
    public final TextStyleSource source;
    public final int kind;

    public TextSelectionAction(TextStyleSource source, CompletionCallback completion, int kind) {
        super(2, completion);
        this.source = source;
        this.kind = kind;
    }

    @Override
    public final CompletionCallback create(CompletionCallback completion, Object value) {
        return new TextSelectionAction(this.source, completion, this.kind);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        NullChecks.throwOnFailure(result);
        switch (this.kind) {
            case 1:
                this.source.cut();
                break;
            case 2:
                this.source.copy(false);
                break;
            case 3:
                this.source.paste();
                break;
            default:
                throw new IllegalStateException("TextSelectionAction kind " + this.kind);
        }
        return Unit.INSTANCE;
    }
}
