package unnamed;

import java.io.Closeable;
import java.util.concurrent.Executor;

public abstract class ExecutorResource extends Dispatcher2 implements Closeable, AutoCloseable {

    /**
     * Subclasses supply the Executor this resource exposes.
     */
    public abstract Executor getExecutor();

    static {
        // Makes sure the base class's shared instance is initialized first.
        Dispatcher2.COMPANION.getClass();
    }
}
