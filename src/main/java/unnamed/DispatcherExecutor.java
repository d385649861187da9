package unnamed;

import java.util.concurrent.Executor;

/** An Executor that runs each task through a coroutine dispatcher. */
public final class DispatcherExecutor implements Executor {
    public final Dispatcher2 dispatcher;

    public DispatcherExecutor(Dispatcher2 dispatcher) {
        this.dispatcher = dispatcher;
    }

    @Override
    public final void execute(Runnable block) {
        EmptyCoroutineContext context = EmptyCoroutineContext.INSTANCE;
        // A dispatcher that needs no dispatch runs the task on the calling thread.
        if (this.dispatcher.needsDispatch(context)) {
            this.dispatcher.dispatch(context, block);
        } else {
            block.run();
        }
    }

    @Override
    public final String toString() {
        return this.dispatcher.toString();
    }
}
