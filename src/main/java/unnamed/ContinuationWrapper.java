/*
 * Continuation frame for a suspended channel await. invokeSuspend stores the resumed value, sets
 * the top bit of signBit and calls await(0L, null, this) again.
 */
package unnamed;

public final class ContinuationWrapper extends AbstractScopedJob {
    public Object result;
    public int signBit;
    public final Flow channel;
    public Job owner4;

    public ContinuationWrapper(Flow channel, AbstractScopedJob completion) {
        super(completion);
        this.channel = channel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.signBit |= 0x80000000;
        return this.channel.await(0L, null, this);
    }
}
