/*
 * Base for channel-backed flows that keeps an immutable context, buffer capacity and overflow
 * policy. collect runs a CollectFunction over the collector through NodeKt.runBlockingWithContext
 * and passes the suspend marker through, or returns Unit. fuse merges a requested configuration
 * into the stored one and builds a new instance through the subclass's withConfig only when
 * something differs. toString lists just the settings that differ from their defaults.
 */
package unnamed;

import java.util.ArrayList;

public abstract class ChannelFlowConfig implements ChannelFlowSource {
    public final CoroutineContext2 context;
    public final int capacity;
    public final BufferOverflow onBufferOverflow;

    public ChannelFlowConfig(CoroutineContext2 coroutineContext, int i, BufferOverflow bufferOverflow) {
        this.context = coroutineContext;
        this.capacity = i;
        this.onBufferOverflow = bufferOverflow;
    }

    @Override
    public Object collect(CollectorIface collectorIface, CompletionCallback continuationImpl) {
        Object obj = NodeKt.runBlockingWithContext(new CollectFunction(collectorIface, this, null, 2), continuationImpl);
        // A suspended result must be returned as is, so the caller resumes later instead of
        // treating collection as finished.
        if (obj == CoroutineMarker.COROUTINE_SUSPENDED) {
            return obj;
        }
        return Unit.INSTANCE;
    }

    public abstract Object collectFrom(CancellableDeferred producerScope, CompletionCallback continuation);

    public abstract ChannelFlowConfig withConfig(CoroutineContext2 coroutineContext, int i, BufferOverflow bufferOverflow);

    @Override
    public final FusedFlow fuse(CoroutineContext2 context2, int i, BufferOverflow bufferOverflow) {
        // The requested context is combined with the stored one whatever overflow policy is
        // requested.
        CoroutineContext2 plus = context2.plus(this.context);
        // Only a SUSPEND request merges with the stored settings; any other policy replaces both
        // capacity and policy as given.
        if (bufferOverflow == BufferOverflow.SUSPEND) {
            bufferOverflow = this.onBufferOverflow;
            int i2 = this.capacity;
            // -3 and -2 are special capacities; other values add up, clamped on overflow
            if (i2 != -3) {
                // A stored capacity of -3 lets the requested one stand, a requested -3 takes the
                // stored one, and a stored -2 keeps the requested value.
                if (i == -3) {
                    i = i2;
                } else if (i2 != -2) {
                    if (i == -2) {
                        i = i2;
                    } else {
                        // Example: 10 and 20 give 30; Integer.MAX_VALUE plus 1 wraps negative and
                        // is clamped back to Integer.MAX_VALUE.
                        int i3 = i + i2;
                        if (i3 < 0) {
                            i3 = Integer.MAX_VALUE;
                        }
                        i = i3;
                    }
                }
            }
        }
        // Returning this when nothing changed keeps the same instance and avoids another
        // allocation.
        return (ObjectEquality.areEqual(plus, this.context) && i == this.capacity && bufferOverflow == this.onBufferOverflow) ? this : withConfig(plus, i, bufferOverflow);
    }

    public FusedFlow getFallbackFlow() {
        return null;
    }

    @Override
    public String toString() {
        ArrayList arrayList = new ArrayList(4);
        EmptyCoroutineContext emptyCoroutineContext = EmptyCoroutineContext.INSTANCE;
        CoroutineContext2 coroutineContext = this.context;
        if (coroutineContext != emptyCoroutineContext) {
            arrayList.add("context=" + coroutineContext);
        }
        int i = this.capacity;
        if (i != -3) {
            arrayList.add("capacity=" + i);
        }
        BufferOverflow bufferOverflow = BufferOverflow.SUSPEND;
        BufferOverflow bufferOverflow2 = this.onBufferOverflow;
        if (bufferOverflow2 != bufferOverflow) {
            arrayList.add("onBufferOverflow=" + bufferOverflow2);
        }
        // Produces, e.g., "Sub[capacity=64]"; capacity -3 and SUSPEND are left out.
        return getClass().getSimpleName() + '[' + CollectionUtils.joinToString(arrayList, ", ", null, null, null, 62) + ']';
    }
}
