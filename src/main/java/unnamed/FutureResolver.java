package unnamed;

/** Starts the work whose result a FutureCompleter delivers; the return value tags the future. */
public interface FutureResolver {
    Object launchCoroutine(FutureCompleter completer);
}
