package unnamed;

/**
 * Common type of the two ends of a channel.
 */
public interface ChannelBase {
}
