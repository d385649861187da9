package unnamed;

/** A data channel a peer offers; type names what it carries (for example "telephony"). */
public final class ChannelDescriptor {
    public final String type;
    public final String name;

    public ChannelDescriptor(String type, String name) {
        this.type = type;
        this.name = name;
    }
}
