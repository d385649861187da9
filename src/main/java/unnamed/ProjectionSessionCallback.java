/*
 * Reacts to a GlyphLoadState's load result. A failure goes to its registry; success builds the
 * processor and releases the queued work.
 */
package unnamed;

import android.os.Build;

import java.util.ArrayList;
import java.util.concurrent.locks.ReadWriteLock;

public final class ProjectionSessionCallback extends Bits {
    public final GlyphLoadState holder;

    public ProjectionSessionCallback(GlyphLoadState sessionHolder) {
        this.holder = sessionHolder;
    }

    @Override // unnamed.Bits
    public final void onFailed(Throwable error) {
        this.holder.registry.reportError(error);
    }

    @Override // unnamed.Bits
    public final void onLoaded(ComponentArgs componentArgs) {
        GlyphLoadState sessionHolder = this.holder;
        sessionHolder.args = componentArgs;
        // The set factory depends on the platform level: API 34 and above uses IntArraySetFactory.
        sessionHolder.drawContext = new GlyphProcessor(sessionHolder.args, sessionHolder.registry.surface, sessionHolder.registry.displayId, Build.VERSION.SDK_INT >= 34 ? IntArraySetFactory.create() : FutureUtils.createDefault());
        Registry registry = sessionHolder.registry;
        ArrayList arrayList = new ArrayList();
        ((ReadWriteLock) registry.lock).writeLock().lock();
        try {
            registry.state = 1;
            arrayList.addAll(registry.pending);
            registry.pending.clear();
        } finally {
            ((ReadWriteLock) registry.lock).writeLock().unlock();
        }
        // The drained items are posted to the handler only after the lock is released, so they run
        // outside it.
        registry.handler.post(new PendingItemsRunnable(arrayList, registry.state, null));
    }
}
