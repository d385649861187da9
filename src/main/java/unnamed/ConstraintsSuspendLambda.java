/*
 * Packs two small coroutine bodies into one class, chosen by caseId. Case 0 logs a debug line
 * naming the captured WorkSpec2. Any other caseId builds a text classifier from the captured
 * TextClassifierState's context and settings and stores it back on that state. invoke first makes
 * a fresh copy through create, passing its second argument as the completion callback, and then
 * runs invokeSuspend on that copy.
 */
package unnamed;

public final class ConstraintsSuspendLambda extends CoroutineBase implements Function2 {
    public final int caseId;
    public final Object captured;


    public ConstraintsSuspendLambda(Object captured, CompletionCallback completionCallback, int caseId) {
        super(2, completionCallback);
        this.caseId = caseId;
        this.captured = captured;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        int caseId = this.caseId;
        Unit success = Unit.INSTANCE;
        switch (caseId) {
            case 0: {
                // Case 0 discards what invokeSuspend returns and always yields Unit. The default
                // branch passes the result through, which is the new classifier.
                Object p1a = p1;
                ((ConstraintsSuspendLambda) this.create((CompletionCallback) p2, p1a)).invokeSuspend(Unit.INSTANCE);
                return success;
            }
            default: {
                ContentProvider2 contentProvider2 = (ContentProvider2) p1;
                return ((ConstraintsSuspendLambda) this.create((CompletionCallback) p2, contentProvider2)).invokeSuspend(success);
            }
        }
    }

    @Override
    public final CompletionCallback create(CompletionCallback completionCallback, Object value) {
        // The value argument is ignored, and the copy keeps the same captured object and case. So
        // captured must be a WorkSpec2 for case 0 and a TextClassifierState otherwise, or the cast
        // throws ClassCastException.
        int caseId = this.caseId;
        Object object = this.captured;
        switch (caseId) {
            case 0:
                return new ConstraintsSuspendLambda((WorkSpec2) object, completionCallback, 0);
            default:
                return new ConstraintsSuspendLambda((TextClassifierState) object, completionCallback, 1);
        }
    }

    @Override
    public final Object invokeSuspend(Object success) {
        int caseId = this.caseId;
        Object captured = this.captured;
        switch (caseId) {
            case 0: {
                NullChecks.throwOnFailure(success);
                String string2 = WorkConstraints.TAG;
                WorkSpec2 workSpec = (WorkSpec2) captured;
                Logger2.get().debug(string2, "Constraints changed for " + workSpec);
                return Unit.INSTANCE;
            }
            default: {
                NullChecks.throwOnFailure(success);
                TextClassifierState state = (TextClassifierState) captured;
                // The assignment expression both sets state.classifier and returns the created
                // classifier as the result.
                return state.classifier = AndroidApiCompat.createTextClassifier(state.context, state.settings);
            }
        }
    }
}
