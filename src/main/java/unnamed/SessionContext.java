package unnamed;

/** The wireless session's context (the first of Connection2.session), handed to the tunnel control task as it is. */
public final class SessionContext {
}
