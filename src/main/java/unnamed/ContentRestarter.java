package unnamed;

/**
 * Restart block of ProtocolUtils.renderContent: runs it again with the same model, content and
 * flags. Kind 1 is the only one built.
 */
public final class ContentRestarter implements gg1 {
    public final ContentModel model;
    public final ScrollConsumer content;
    public final int changed;
    public final int kind;

    public ContentRestarter(ContentModel model, ScrollConsumer content, int changed, int kind) {
        this.model = model;
        this.content = content;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public final Object f(Object composer, Object changedArg) {
        // Bit 0 of the caller's flags is forced on, as for every restarted composable.
        ProtocolUtils.renderContent(this.model, this.content, (BitWriter) composer,
                CoroutineIntrinsics.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
