package unnamed;

/** The connection a ScopedSource block works with. */
public final class QueryScope {
    public final QueryFactory connection;

    public QueryScope(QueryFactory connection) {
        this.connection = connection;
    }
}
