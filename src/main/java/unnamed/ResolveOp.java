/*
 * An OperationBase whose process reads operand 0 as a DispatchState and, when the default context
 * has a scope map, looks that state up as an AbstractCallback.
 */
package unnamed;

public final class ResolveOp extends OperationBase {
    public static final ResolveOp DEFAULT_OP = new ResolveOp(0, 1, 1);

    public ResolveOp(int i, int i2, int i3) {
        super(i, i2, i3);
    }

    @Override
    public final void process(Operands operands, NodeTreeEditor nodeTarget, ChannelSpec channelSpec, Context2 defaultContext, Options options) {
        DispatchState dispatchState = (DispatchState) operands.getObject(0);

        ScopeMap scopeMap = defaultContext.scopeMap;
        if (scopeMap != null) {
            AbstractCallback abstractCallback = (AbstractCallback) scopeMap.get(dispatchState);
        }
    }
}
