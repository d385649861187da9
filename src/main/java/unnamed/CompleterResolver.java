package unnamed;

/**
 * Starts work whose result goes to the given completer; returns a label for the work.
 */
public interface CompleterResolver {
    Object startWork(FutureCompleter completer);
}
