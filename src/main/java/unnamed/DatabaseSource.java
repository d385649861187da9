package unnamed;

/** Where connections come from: the database's open helper. */
public final class DatabaseSource {
    public final DatabaseHelper helper;

    public DatabaseSource(DatabaseHelper helper) {
        this.helper = helper;
    }
}
