package unnamed;

/** Carries a video activity's events to the artwork listener on the independent looper's dispatcher. */
public final class BroadcastRelay {
    public final SpatializerController owner;
    public final MessageDispatcher2 dispatcher;
    public final BroadcastCallback listener;

    public BroadcastRelay(SpatializerController owner, MessageDispatcher2 dispatcher, BroadcastCallback listener) {
        this.owner = owner;
        this.dispatcher = dispatcher;
        this.listener = listener;
    }
}
