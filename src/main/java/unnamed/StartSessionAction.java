/*
 * Composable lambda that calls ThemeComposables.ThemedText with the captured arguments, casting
 * the first parameter to the BitWriter composer and ignoring the second.
 */
package unnamed;

public final class
        StartSessionAction
implements BinaryFunction {

    public final String tag;
    public final Condition session;
    public final long startTime;
    public final long endTime;
    public final long lastUpdate;
    public final long timeout;
    public final int retryCount;
    public final boolean autoStart;
    public final int priority;
    public final int flags;
    public final TextStyle mode;
    public final int requestCode;

    /**
     * Holds the ThemedText arguments unchanged; requestCode is the flag word passed through
     * updateChanged.
     */
    public StartSessionAction(String tag, Condition session, long startTime, long endTime, long lastUpdate, long timeout, int retryCount, boolean autoStart, int priority, int flags, TextStyle mode, int requestCode) {
        this.tag = tag;
        this.session = session;
        this.startTime = startTime;
        this.endTime = endTime;
        this.lastUpdate = lastUpdate;
        this.timeout = timeout;
        this.retryCount = retryCount;
        this.autoStart = autoStart;
        this.priority = priority;
        this.flags = flags;
        this.mode = mode;
        this.requestCode = requestCode;
    }

    @Override

    public final Object invoke(Object p0, Object p1) {
        BitWriter $composer = (BitWriter) p0;
        // The lowest bit of requestCode is forced on before ComposeFlags.updateChanged.
        int $force = ComposeFlags.updateChanged(requestCode | 1);
        // Arguments go to ThemedText in constructor order, with the composer and the computed
        // flags last. Unit.INSTANCE is returned as the lambda result.
        ThemeComposables.ThemedText(tag, session, startTime, endTime, lastUpdate, timeout, retryCount, autoStart, priority, flags, mode, $composer, $force);
        return Unit.INSTANCE;
    }
}
