/*
 * Runnable scheduled for a MediaLoader. Mode 0 only refreshes the loader. Any other mode first
 * pushes the loader's pending value into every track buffer, marks the queues as updated, and then
 * refreshes.
 */
package unnamed;

public final class DeferredTask2 implements Runnable {
    public final int mode;
    public final MediaLoader loader;

    public DeferredTask2(MediaLoader loader, int mode) {
        this.mode = mode;
        this.loader = loader;
    }

    @Override
    public final void run() {
        int i = this.mode;
        MediaLoader loader = this.loader;
        switch (i) {
            case 0:
                loader.refresh();
                return;
            default:
                for (TrackBuffer buffer : loader.trackBuffers) {
                    buffer.update(loader.pendingValue);
                }
                loader.queuesUpdated = true;
                loader.refresh();
                return;
        }
    }
}
