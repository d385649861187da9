package unnamed;

/** Steps from one regex match to the next one. */
public final class MatchFinder implements Function1 {
    public static final MatchFinder INSTANCE = new MatchFinder();

    @Override
    public final Object invoke(Object match) {
        return ((MatchIterator) match).next();
    }
}
