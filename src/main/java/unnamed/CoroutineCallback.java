package unnamed;

/**
 * Extends Continuation with dispatch, try-resume, cancel and token-based completion.
 */
public interface CoroutineCallback extends Continuation {
    public void dispatch(Object object, hg1 onCancellation);

    public l01 tryResume(Object object, hg1 onCancellation);

    public boolean tryCancel(Throwable throwable);

    public void completeResume(Object token);
}
