package unnamed;

/**
 * Kind 1: hands a poll's cluster activity state to the router's listener and schedules the next
 * poll, unless the router was stopped.
 */
public final class RunnablePostDelayed implements Runnable {
    public final ViewRouter router;
    public final int kind;
    public final ClusterActivityState state;

    public RunnablePostDelayed(ViewRouter router, int kind, ClusterActivityState state) {
        this.router = router;
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final void run() {
        if (router.stopped) {
            return;
        }
        router.listener.invoke(state);
        router.handler.postDelayed(new DispatchRunnable2(router, 28), ViewRouter.POLL_INTERVAL_MS);
    }
}
