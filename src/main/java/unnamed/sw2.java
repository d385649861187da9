package unnamed;

/** A player as its on-screen controls drive it. */
public interface sw2 {
}
