package unnamed;

/** The player's listener for its renderers' events: the events go to the player it belongs to. */
public final class PlayerComponentListener {
    public final PlayerImpl player;

    public PlayerComponentListener(PlayerImpl player) {
        this.player = player;
    }
}
