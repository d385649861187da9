package unnamed;

/**
 * A parser whose parse may suspend while it waits for more input; ResumeContinuation4 keeps its
 * state (the input, the position, the output and the text read but not consumed) across a
 * suspension. No parser of the app extends it.
 */
public abstract class ResumableParser {
    /**
     * Parses input from position into output. Returns the result, or
     * CoroutineMarker.COROUTINE_SUSPENDED when it suspended; on a resume (the continuation's
     * label has the sign bit) the state comes from the continuation, not from the arguments.
     */
    public abstract Object parse(CharSequence input, long position, Object output, BaseContinuationImpl continuation);
}
