/*
 * Two constants for how a channel operation ended: the channel closed or the operation timed out.
 */
package unnamed;

public enum ChannelEvent {
    CHANNEL_CLOSED,
    TIMED_OUT
}
