package unnamed;

/** The multivariant playlist a media playlist belongs to. */
public class ConnectionSession {
}
