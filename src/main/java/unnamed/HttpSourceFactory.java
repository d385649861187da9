package unnamed;

/** The factory of the HTTP data sources that a video's network URIs are read through. */
public final class HttpSourceFactory {
}
