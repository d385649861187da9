package unnamed;

/** kind 1: the trailing icon slot of a field's decoration, which composes the icon content. */
public final class TrailingContent implements gg1 {
    public final gg1 content;
    public final int kind;

    public TrailingContent(gg1 content, int kind) {
        this.content = content;
        this.kind = kind;
    }

    @Override
    public final Object f(Object composerArg, Object changedArg) {
        BitWriter composer = (BitWriter) composerArg;
        int changed = (Integer) changedArg;
        if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
            this.content.f(composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
