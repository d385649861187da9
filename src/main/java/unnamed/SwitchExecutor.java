/*
 * Sends each task to one destination chosen by kind at construction. The destinations are the
 * shared I/O executor, the main-thread handler, nowhere, or the calling thread.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class SwitchExecutor implements Executor {

    public final int kind;

    public SwitchExecutor(int i) {
        this.kind = i;
    }

    private final void ignore(Runnable runnable) {}

    @Override
    public final void execute(Runnable command) {
        switch (this.kind) {
            case 0:
                TaskExecutor.getInstance().delegate.ioExecutor.execute(command);
                return;
            case 1:
                MainThread.handler.post(command);
                return;
            case 2:
                // drops the task
                return;
            default:
                // Any kind other than 0, 1 or 2 runs the task at once on the caller's thread.
                command.run();
                return;
        }
    }
}
