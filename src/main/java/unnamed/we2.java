package unnamed;

/** A UI modifier chain; CoroutineMarker.a is the empty one. */
public interface we2 {
}
