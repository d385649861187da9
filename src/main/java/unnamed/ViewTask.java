package unnamed;

/** Work posted for the speedometer; kind 20 hides a speed that has gone stale. */
public final class ViewTask implements Runnable {
    public final SpeedometerView view;
    public final int kind;

    public ViewTask(SpeedometerView view, int kind) {
        this.view = view;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            default:
                view.setSpeedKmh(null);
        }
    }
}
