package unnamed;

/** The matcher that matches no character (a splitter's default trimmer). */
public final class NoneCharMatcher extends FastCharMatcher {
    public static final NoneCharMatcher NONE = new NoneCharMatcher();

    @Override
    public final boolean matches(char c) {
        return false;
    }

    @Override
    public final String toString() {
        return "CharMatcher.none()";
    }
}
