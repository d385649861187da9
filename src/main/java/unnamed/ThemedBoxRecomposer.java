package unnamed;

/** Restart block of AndroidUtils.renderThemedBox: runs it again with the same arguments. */
public final class ThemedBoxRecomposer implements gg1 {
    public final boolean useDarkMode;
    public final ScrollConsumer content;
    public final int changed;

    public ThemedBoxRecomposer(boolean useDarkMode, ScrollConsumer content, int changed) {
        this.useDarkMode = useDarkMode;
        this.content = content;
        this.changed = changed;
    }

    @Override
    public final Object f(Object composer, Object changedArg) {
        // Bit 0 of the caller's flags is forced on, as for every restarted composable.
        AndroidUtils.renderThemedBox(this.useDarkMode, this.content, (BitWriter) composer, CoroutineIntrinsics.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
