package unnamed;

/** The scope a disposable effect runs in, where it builds the StatusResult that undoes it. */
public final class ViewEvent {
}
