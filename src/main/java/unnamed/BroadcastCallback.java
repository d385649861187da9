package unnamed;

/** Told of the artwork of what the phone plays. */
public interface BroadcastCallback {
}
