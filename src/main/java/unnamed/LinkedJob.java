package unnamed;

/**
 * A job with no body of its own (the job of a scope or of a launched worker): a child of parent
 * when one is given, so that it is cancelled with it. Cancelling it completes it, once its
 * children are complete.
 */
public final class LinkedJob extends CoroutineOwner {
    public LinkedJob(Job parent) {
        super(true);
        initParentJob(parent);
    }

    @Override
    public final boolean completesOnCancel() {
        return true;
    }
}
