package unnamed;

/**
 * A DRM session a sample queue holds for the format it reads: release gives up that hold and
 * reports it through the queue's event dispatcher.
 */
public interface ReleasableSession {
    void release(EventDispatcher3 eventDispatcher);
}
