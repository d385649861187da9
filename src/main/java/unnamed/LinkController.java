package unnamed;

/**
 * The USB link controller a wireless tunnel session is started with; the session's callers only
 * pass it on.
 */
public interface LinkController {
}
