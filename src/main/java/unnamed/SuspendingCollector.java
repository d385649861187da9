/*
 * Holds the state of a suspended collect call. invokeSuspend stores the incoming result, sets the
 * sign bit of label, and calls AmbientSettingsSource.collect again, passing itself.
 */
package unnamed;

public final class SuspendingCollector extends AbstractScopedJob {

    public Object result;
    public int label;
    public CollectorIface flowCollector;
    public CoroutineStateRef state;
    public ValueHolder coroutineScope;

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return AmbientSettingsSource.collect(null, null, this);
    }

    public SuspendingCollector(CompletionCallback completionCallback) {
        super(completionCallback);
    }
}
