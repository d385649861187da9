package unnamed;

/** The sending end of a channel: a suspending send and an immediate one. */
public interface ChannelSender extends ChannelBase {
    Object tryComplete(CompletionCallback continuation, Object value);

    Object completeWith(Object value);
}
