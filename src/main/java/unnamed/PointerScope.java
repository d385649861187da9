package unnamed;

/** The scope pointer input handlers run in. */
public interface PointerScope {
}
