/*
 * Runs decoder setup for a surface off the main thread. Whatever the outcome, it then clears the
 * decoder's initializing flag and pending task under the decoder lock and wakes every waiter.
 */
package unnamed;

import android.view.Surface;

public final class SurfaceDecodeTask implements Runnable {
    public final SessionStats decoder;
    public final int height;
    public final Surface surface;
    public final int width;

    public SurfaceDecodeTask(SessionStats decoder, Surface surface, int width, int height) {
        this.decoder = decoder;
        this.surface = surface;
        this.width = width;
        this.height = height;
    }

    @Override
    public final void run() {
        try {
            this.decoder.initDecoder(this.surface, this.width, this.height);
            // The state changes and notifyAll share one lock, so a thread waiting on decoderLock
            // sees initializing cleared when it wakes.
            synchronized (this.decoder.decoderLock) {
                this.decoder.initializing = false;
                SessionStats stats = this.decoder;
                stats.pendingInit = null;
                stats.decoderLock.notifyAll();
            }
        } catch (Throwable th) {
            // On failure the error is logged and dropped, and the same cleanup runs, so waiters
            // are not left blocked.
            try {
                AppLog.error("DecodeUtil", "[DEC] off-main initDecoder failed: " + th);
                synchronized (this.decoder.decoderLock) {
                    this.decoder.initializing = false;
                    SessionStats stats2 = this.decoder;
                    stats2.pendingInit = null;
                    stats2.decoderLock.notifyAll();
                }
            } catch (Throwable th2) {
                // If logging itself throws, the cleanup still runs and that second error is
                // rethrown.
                synchronized (this.decoder.decoderLock) {
                    this.decoder.initializing = false;
                    SessionStats stats3 = this.decoder;
                    stats3.pendingInit = null;
                    stats3.decoderLock.notifyAll();
                    throw th2;
                }
            }
        }
    }
}
