package unnamed;

// Hands out the logger for a name.
public interface ChannelProvider {
    Channel getChannel(String name);
}
