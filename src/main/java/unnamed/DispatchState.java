/*
 * Holds an owner plus a few collaborators for dispatching events. isActive needs both an owner and
 * a valid callback. dispatch forwards the event to the owner and falls back to IGNORED. release
 * marks the owner released, closes its pool and drops the owner, decoder, resolver and tracker
 * references.
 */
package unnamed;

public final class DispatchState {
    public DispatchOwner owner;
    public Decoder decoder;
    public BinaryFunction resolver;
    public ObjectIntTable tracker;
    public SourceLocation callback;
    // The restart block a composable stores to re-run itself with the same arguments.
    public gg1 updateBlock;
    /**
     * Only bit 0x20 is changed by setFlagBit; other bits are left as they are.
     */
    public int flags;
    public int mode;

    
    public DispatchState(DispatchOwner owner) {
        this.owner = owner;
    }

    public final boolean isActive() {
        if (this.owner != null) {
            SourceLocation cb = this.callback;
            if (cb != null && cb.isValid()) {
                return true;
            }
        }
        return false;
    }

    public final void setFlagBit(boolean p) {
        if (p) {
            this.flags |= 0x20;
        } else {
            this.flags &= ~0x20;
        }
    }

    public final DispatchResult dispatch(Object event) {
        DispatchOwner own = this.owner;
        if (own != null) {
            DispatchResult result = own.onDispatch(this, event);
            if (result != null) {
                return result;
            }
        }
        return DispatchResult.IGNORED;
    }

    /**
     * After this, dispatch returns IGNORED and isActive returns false because owner is null;
     * callback, updateBlock, flags and mode are kept.
     */
    public final void release() {
        DispatchOwner own = this.owner;
        if (own != null) {
            own.released = true;
            own.pool.close();
        }
        this.owner = null;
        this.decoder = null;
        this.resolver = null;
        this.tracker = null;
    }
}
