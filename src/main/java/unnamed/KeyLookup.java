package unnamed;

/**
 * A query on a database connection for one work spec id and generation; kind 1 gives the
 * SystemIdInfo stored for them, or null.
 */
public final class KeyLookup implements Function1 {
    public final String id;
    public final int generation;
    public final int kind;

    public KeyLookup(String id, int generation, int kind) {
        this.id = id;
        this.generation = generation;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object arg) {
        Resource connection = (Resource) arg;
        SqlStatement statement = connection.prepare("SELECT system_id FROM SystemIdInfo WHERE work_spec_id=? AND generation=?");
        try {
            statement.bindText(1, this.id);
            // The column's integer affinity turns the bound text back into a number.
            statement.bindText(2, String.valueOf(this.generation));
            return statement.step() ? new SystemIdInfo(this.id, this.generation, (int) statement.getLong(0)) : null;
        } finally {
            statement.close();
        }
    }
}
