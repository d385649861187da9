package unnamed;

/** The phone call an audio stream belongs to. */
public final class CallSession {
    public final int callId;

    public CallSession(int callId) {
        this.callId = callId;
    }
}
