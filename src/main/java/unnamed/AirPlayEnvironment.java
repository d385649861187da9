package unnamed;

/**
 * What the AirPlay listeners hand to each accepted control connection: the receiver's
 * configuration, the saved pairing with the phone (null while none is saved), the media sink, the event router, the session table, the
 * listener of connection events and the token of the receiver session they belong to.
 */
public final class AirPlayEnvironment {
    public final AirPlayConfig settings;
    public final AirPlayCredentials crypto;
    public final MediaSink mediaSink;
    public final ListenerRelay router;
    public final SessionTable sessionTable;
    public final AnalyticsListener listener;
    public final IdGenerator receiverState;

    public AirPlayEnvironment(AirPlayConfig settings, AirPlayCredentials crypto, MediaSink mediaSink, ListenerRelay router,
            SessionTable sessionTable, AnalyticsListener listener, IdGenerator receiverState) {
        this.settings = settings;
        this.crypto = crypto;
        this.mediaSink = mediaSink;
        this.router = router;
        this.sessionTable = sessionTable;
        this.listener = listener;
        this.receiverState = receiverState;
    }
}
