/*
 * Wraps a PlayerImpl2 so that apply can later call sendEmpty(2) on that player's dispatcher.
 */
package unnamed;

public final class RelayHolder {
    public final PlayerImpl2 target;

    public RelayHolder(PlayerImpl2 target) {
        this.target = target;
    }

    public final void apply() {
        this.target.dispatcher.sendEmpty(2);
    }
}
