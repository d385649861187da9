package unnamed;

/** Each thread's own EventLoop, made on first use. */
public final class ThreadLoops {
    private static final ThreadLocal<EventLoop> LOOP = ThreadLocal.withInitial(EventLoop::new);

    public static EventLoop current() {
        return LOOP.get();
    }

    private ThreadLoops() {
    }
}
