/*
 * Declares the receiving side of a channel (cancel, iterate, poll and two callback-based receives)
 * plus a shared Companion defaults instance.
 */
package unnamed;

import java.util.concurrent.CancellationException;

public interface ChannelReceiver extends ChannelBase {
    public static final ChannelDefaults Companion = ChannelDefaults.INSTANCE;

    void cancel(CancellationException cancellationException);

    BufferIterator iterator();

    Object poll();

    Object receive(CompletionCallback completionCallback);

    Object receiveOrNull(CompletionCallback receiveSelect);
}
