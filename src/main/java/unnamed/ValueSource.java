package unnamed;

/**
 * The telephony source a wireless tunnel session is started with; the session's callers only pass
 * it on.
 */
public interface ValueSource {
}
