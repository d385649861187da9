/*
 * Float source whose opacity is 0 in mode 0 and 1 in any other mode. getOpacity is the only member
 * that varies by mode; the context operations delegate to FrameFlows with this instance either
 * way.
 */
package unnamed;

public final class ZeroOne implements KeyedFloatSource {
    /**
     * Shared mode-0 instance; other modes come from the constructor.
     */
    public static final ZeroOne ZERO = new ZeroOne(0);
    public final int mode;

    public ZeroOne(int i) {
        this.mode = i;
    }

    /**
     * minusKey, plus and get pass this instance and the argument straight to FrameFlows.
     */
    @Override
    public final CoroutineContext2 minusKey(ConfigOwner configOwner) {
        switch (this.mode) {
            case 0:
                return FrameFlows.minusKey(this, configOwner);
            default:
                return FrameFlows.minusKey(this, configOwner);
        }
    }

    @Override
    public final float getOpacity() {
        switch (this.mode) {
            case 0:
                return 0.0f;
            default:
                return 1.0f;
        }
    }

    @Override
    public final CoroutineContext2 plus(CoroutineContext2 coroutineContext2) {
        switch (this.mode) {
            case 0:
                return FrameFlows.plus(this, coroutineContext2);
            default:
                return FrameFlows.plus(this, coroutineContext2);
        }
    }

    @Override
    public final ContextElement get(ConfigOwner configOwner) {
        switch (this.mode) {
            case 0:
                return FrameFlows.get(this, configOwner);
            default:
                return FrameFlows.get(this, configOwner);
        }
    }

    /**
     * Treats this as the sole element: function2 gets the initial value and this, and its result
     * is returned unchanged.
     */
    @Override
    public final Object fold(Function2 function2, Object obj) {
        switch (this.mode) {
            case 0:
                return function2.invoke(obj, this);
            default:
                return function2.invoke(obj, this);
        }
    }
}
