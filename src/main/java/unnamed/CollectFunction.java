package unnamed;

/**
 * The suspending steps of collecting a channel-backed flow. Kind 2 is the body of
 * ChannelFlowConfig.collect, run in a new scope: it starts a producer coroutine in that scope
 * (kind 3, which runs flow.collectFrom on it) and sends every element the producer puts into its
 * channel to collector, until the channel closes; a failure of the producer is rethrown, and a
 * failure of collector cancels the producer.
 */
public final class CollectFunction extends CoroutineBase implements Function2 {
    private static final Object NONE = new Object();

    public final CollectorIface collector;
    public final ChannelFlowConfig flow;
    public final int kind;
    public Object scope;
    public CancellableDeferred producer;

    public CollectFunction(CollectorIface collector, ChannelFlowConfig flow, CompletionCallback completion, int kind) {
        super(2, completion);
        this.collector = collector;
        this.flow = flow;
        this.kind = kind;
    }

    @Override
    public final CompletionCallback create(CompletionCallback completion, Object value) {
        CollectFunction step = new CollectFunction(this.collector, this.flow, completion, this.kind);
        step.scope = value;
        return step;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        switch (this.kind) {
            case 2:
                return collectAll(result);
            case 3:
                return callOnce(result, () -> this.flow.collectFrom((CancellableDeferred) this.scope, this));
            default:
                throw new IllegalStateException("CollectFunction kind " + this.kind);
        }
    }

    private Object collectAll(Object result) {
        Object element = NONE;
        try {
            switch (this.label) {
                case 0: {
                    NullChecks.throwOnFailure(result);
                    // An optional channel (-3) gets the default buffer.
                    int capacity = this.flow.capacity == -3 ? -2 : this.flow.capacity;
                    ContentProvider2 scope = (ContentProvider2) this.scope;
                    CancellableDeferred producer = new CancellableDeferred(scope.getContent().plus(this.flow.context),
                            new ChannelBuffer(capacity, this.flow.onBufferOverflow));
                    this.producer = producer;
                    producer.startWithMode(StartMode.ATOMIC, producer, new CollectFunction(null, this.flow, null, 3));
                    break;
                }
                case 1:
                    NullChecks.throwOnFailure(result);
                    element = result;
                    break;
                case 2:
                    NullChecks.throwOnFailure(result);
                    break;
                default:
                    throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
            }
            while (true) {
                if (element == NONE) {
                    this.label = 1;
                    element = this.producer.receiveOrNull(this);
                    if (element == CoroutineMarker.COROUTINE_SUSPENDED) {
                        return element;
                    }
                }
                if (element instanceof ChannelBuffer.Closed) {
                    Throwable cause = ((ChannelBuffer.Closed) element).cause;
                    if (cause != null) {
                        NullChecks.throwOnFailure(new Failure(cause));
                    }
                    return Unit.INSTANCE;
                }
                this.label = 2;
                Object emitted = this.collector.emit(element, this);
                element = NONE;
                if (emitted == CoroutineMarker.COROUTINE_SUSPENDED) {
                    return emitted;
                }
            }
        } catch (Throwable failure) {
            // The producer is of no use once its elements are no longer taken.
            CancellableDeferred producer = this.producer;
            if (producer != null) {
                producer.cancel(null);
            }
            throw failure;
        }
    }
}
