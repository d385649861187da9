/*
 * Lists the channel actions, each pairing the string used on the wire with a flag telling whether
 * the action needs an acknowledgement.
 */
package unnamed;

public enum ChannelAction {
    CARPLAY_MODE("carplay-mode", false),
    CREATE("create", true),
    START("start", true),
    STOP("stop", true),
    POLL("poll", false),
    CALLBACK("configuration-callback", false),
    WINDOW_FOCUS("window-focus", false),
    SESSION_ACTIVE("session-active", true);

    public final String wireName;

    public final boolean requiresAck;

    ChannelAction(String wireName, boolean requiresAck) {
        this.wireName = wireName;
        this.requiresAck = requiresAck;
    }
}
