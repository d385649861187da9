package unnamed;

/**
 * One step reported while the wireless control endpoint is discovered and probed.
 */
public interface Resolved {
}
