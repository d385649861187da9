/*
 * A Runnable that performs one action on a media period. Action 0 sets notified, action 1 calls
 * refresh, and any other value asks the period's callback to continue loading, unless the period
 * has been released.
 */
package unnamed;

public final class TextFieldRunnable implements Runnable {
    public final int action;
    public final UriMediaPeriod target;

    public TextFieldRunnable(UriMediaPeriod hlsMediaPeriod, int action) {
        this.action = action;
        this.target = hlsMediaPeriod;
    }

    @Override
    public final void run() {
        int i = this.action;
        UriMediaPeriod hlsMediaPeriod = this.target;
        switch (i) {
            case 0:
                hlsMediaPeriod.notified = true;
                break;
            case 1:
                hlsMediaPeriod.refresh();
                break;
            default:
                if (!hlsMediaPeriod.released) {
                    MediaPeriodCallback segmentDownloadScheduler = hlsMediaPeriod.callback;
                    // getClass throws NullPointerException if no callback is set.
                    segmentDownloadScheduler.getClass();
                    segmentDownloadScheduler.onContinueLoadingRequested(hlsMediaPeriod);
                }
                break;
        }
    }
}
