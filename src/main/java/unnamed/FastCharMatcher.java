package unnamed;

/** A test of single characters. */
public abstract class FastCharMatcher {
    public abstract boolean matches(char c);
}
