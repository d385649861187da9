package unnamed;

// The session attached to a text layout anchor.
public final class SessionInfo {
}
