package unnamed;

/**
 * Resumes with the incoming value unchanged, after passing it to ve1.t.
 */
public final class PassThroughContinuation extends v53 {
    @Override
    public final Object s(Object obj) {
        ve1.t(obj);
        return obj;
    }

    public PassThroughContinuation(mj0 completion) {
        super(completion);
    }
}
