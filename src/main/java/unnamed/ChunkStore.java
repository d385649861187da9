package unnamed;

/** Keeps what the playback controller's chunks are loaded with: its settings, frame listener and handler factory. */
public final class ChunkStore {
    public final d54 settings;
    public final FrameDropListener listener;
    public final HandlerFactory handlerFactory;

    public ChunkStore(d54 settings, FrameDropListener listener, HandlerFactory handlerFactory) {
        this.settings = settings;
        this.listener = listener;
        this.handlerFactory = handlerFactory;
    }
}
