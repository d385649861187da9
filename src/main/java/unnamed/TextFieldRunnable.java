package unnamed;

/**
 * Action 0 sets notified, action 1 refreshes, and any other value schedules downloads.
 */
public final class TextFieldRunnable implements Runnable {
    public final int action;
    public final HlsMediaPeriod target;

    public TextFieldRunnable(HlsMediaPeriod hlsMediaPeriod, int action) {
        this.action = action;
        this.target = hlsMediaPeriod;
    }

    @Override
    public final void run() {
        int i = this.action;
        HlsMediaPeriod hlsMediaPeriod = this.target;
        switch (i) {
            case 0:
                hlsMediaPeriod.notified = true;
                break;
            case 1:
                hlsMediaPeriod.refresh();
                break;
            default:
                // Checked when the runnable runs, since it may run after the period is released.
                if (!hlsMediaPeriod.released) {
                    SegmentDownloadScheduler segmentDownloadScheduler = hlsMediaPeriod.scheduler;
                    segmentDownloadScheduler.getClass();
                    segmentDownloadScheduler.schedule(hlsMediaPeriod);
                }
                break;
        }
    }
}
