package unnamed;

/** The base of the media sources a playlist holds. */
public abstract class rn {
}
