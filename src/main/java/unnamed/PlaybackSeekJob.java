package unnamed;

/**
 * The coroutine ActionHandler starts for a context-menu request at position (packed x high, y low)
 * in a text field: it has target show the field's menu there and ends when the menu is closed.
 */
public final class PlaybackSeekJob extends CoroutineBase implements Function2 {
    public final StateScope anchor;
    public final long position;
    public final PlaybackTarget target;
    public final AnchorOffsetProvider provider;

    public PlaybackSeekJob(StateScope anchor, long position, PlaybackTarget target, AnchorOffsetProvider provider, CompletionCallback completion) {
        super(2, completion);
        this.anchor = anchor;
        this.position = position;
        this.target = target;
        this.provider = provider;
    }

    @Override
    public final CompletionCallback create(CompletionCallback completion, Object value) {
        return new PlaybackSeekJob(this.anchor, this.position, this.target, this.provider, completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        return callOnce(result, () -> this.target.showMenu(this.anchor, this.provider, this));
    }
}
