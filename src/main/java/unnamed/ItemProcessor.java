/*
 * Abstract callback that handles one CoroutineFrame.
 */
package unnamed;

public abstract class ItemProcessor {
    public abstract void process(CoroutineFrame frame);
}
