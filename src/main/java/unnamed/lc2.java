package unnamed;

/** The audio attributes a player reports to its listeners. */
public final class lc2 {
}
