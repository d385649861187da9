package unnamed;

/**
 * A channel bound to its owner: the descriptor, who asked for it (initiatedByRemote) and, for a
 * telephony channel, the device's telephony state (null otherwise).
 */
public final class ChannelBinding {
    public final ChannelDescriptor descriptor;
    public final Object owner;
    public final boolean initiatedByRemote;
    public final AbstractReceiver4 telephonyState;

    public ChannelBinding(ChannelDescriptor descriptor, Object owner, boolean initiatedByRemote, AbstractReceiver4 telephonyState) {
        this.descriptor = descriptor;
        this.owner = owner;
        this.initiatedByRemote = initiatedByRemote;
        this.telephonyState = telephonyState;
    }
}
