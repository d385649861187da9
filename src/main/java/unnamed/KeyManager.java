package unnamed;

/**
 * A global snapshot write observer. Kind 10 (the only one built, by ComposeViewUtils): each write
 * signals channel without waiting, so that ChannelLoop applies it; a full channel already holds a
 * signal, and the write is applied with it.
 */
public final class KeyManager implements OneArgFunction {
    public final ChannelBuffer channel;
    public final int kind;

    public KeyManager(ChannelBuffer channel, int kind) {
        this.channel = channel;
        this.kind = kind;
    }

    @Override
    public final Object a(Object state) {
        this.channel.completeWith(Unit.INSTANCE);
        return Unit.INSTANCE;
    }
}
