package unnamed;

import android.view.View;

/**
 * The body of a text input session job (kind 0), run on the text input node's scope: it opens an
 * input session on the node's owner view, starts it with receiveBlock (none after stopInput), makes
 * it the adapter's session and keeps it until the job is cancelled, when the adapter lets it go.
 */
public final class InputStartBlock extends CoroutineBase implements Function2 {
    public final InputSessionBlock receiveBlock;
    public final TextInputSession2 adapter;
    public final AbstractSubscriber node;
    public final int kind;
    public AndroidInputSession session;

    public InputStartBlock(InputSessionBlock receiveBlock, TextInputSession2 adapter, AbstractSubscriber node,
            CompletionCallback completion, int kind) {
        super(2, completion);
        this.receiveBlock = receiveBlock;
        this.adapter = adapter;
        this.node = node;
        this.kind = kind;
    }

    @Override
    public final CompletionCallback create(CompletionCallback completion, Object value) {
        return new InputStartBlock(this.receiveBlock, this.adapter, this.node, completion, this.kind);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        if (this.kind != 0) {
            throw new IllegalStateException("InputStartBlock kind " + this.kind);
        }
        switch (this.label) {
            case 0: {
                NullChecks.throwOnFailure(result);
                Job job = (Job) getContext().get(ContextKeys.JOB);
                if (job != null && !job.isActive()) {
                    throw job.cancellationException();
                }
                View view = ProtocolUtils.requireNodeOwner(this.node);
                FormatHolder inputMethods = new FormatHolder();
                inputMethods.view = view;
                AndroidInputSession session = new AndroidInputSession(view, inputMethods,
                        new CursorAnchorUpdater(new TextFieldEditor((TextInputModifierNode) this.node), inputMethods));
                if (this.receiveBlock != null) {
                    this.receiveBlock.start(session);
                }
                this.session = session;
                this.adapter.session = session;
                this.label = 1;
                // Waits for the job's cancellation, which resumes this step with its failure.
                new ResumableTask(JobFactory.intercepted(this), 1);
                return CoroutineMarker.COROUTINE_SUSPENDED;
            }
            case 1:
                if (this.adapter.session == this.session) {
                    this.adapter.session = null;
                }
                NullChecks.throwOnFailure(result);
                return Unit.INSTANCE;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
    }
}
