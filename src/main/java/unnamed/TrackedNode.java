/*
 * Implements sb2 by wrapping a t82 built from the given source and flag, exposing that delegate's
 * o as its Timeline2 and a dedicated Object as its lock.
 */
package unnamed;

import java.util.ArrayList;

public final class TrackedNode implements sb2
{
	
	public TrackedNode(final rn baseMediaSource, final boolean mediaSourceEventDispatcher) {
        this.listeners = new ArrayList<>();
        this.lock = new Object();
        this.delegate = new t82(baseMediaSource, mediaSourceEventDispatcher);
    }

    public final t82 delegate;
    public final ArrayList listeners;
    public boolean enabled;
    public boolean active;
    public int count;
    public final Object lock;
    
    @Override
    public final Timeline2 b() {
        return this.delegate.o;
    }

    @Override
    public final Object a() {
        return this.lock;
    }
}
