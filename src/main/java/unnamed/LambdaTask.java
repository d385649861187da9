package unnamed;

/**
 * Runs a block without arguments, posted to a handler, an executor or a new thread. The kind only
 * records who posted it; the block is a ValueProvider3, an Action2 or a Function0.
 */
public final class LambdaTask implements Runnable {
    public final int kind;
    public final Object block;

    public LambdaTask(int kind, Object block) {
        this.kind = kind;
        this.block = block;
    }

    @Override
    public final void run() {
        if (block instanceof ValueProvider3) {
            ((ValueProvider3) block).provide();
        } else if (block instanceof Action2) {
            ((Action2) block).provide();
        } else {
            ((Function0) block).b();
        }
    }
}
