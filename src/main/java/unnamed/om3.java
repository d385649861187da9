package unnamed;

/** A state object: a() gives the newest record of its value history. */
public interface om3 {
    StateRecord a();
}
