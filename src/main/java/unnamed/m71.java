package unnamed;

/**
 * The base of a player the controls can change tracks on: v tells whether a command (29: set the
 * track selection parameters) is available, u gives the track selection parameters and N sets
 * them. No player of the app extends it.
 */
public abstract class m71 implements sw2 {
    public abstract boolean v(int command);

    public abstract Object u();

    public abstract void N(TrackSelection parameters);
}
