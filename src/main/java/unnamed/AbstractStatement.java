package unnamed;

/**
 * A statement prepared on a CoroutineFrame. Once closed, every call but close and reset fails
 * with code 21.
 */
public abstract class AbstractStatement implements SqlStatement {
    public final CoroutineFrame database;
    public final String sql;
    public boolean isClosed;

    public AbstractStatement(CoroutineFrame database, String sql) {
        this.database = database;
        this.sql = sql;
    }

    public final void throwIfClosed() {
        if (this.isClosed) {
            SqlUtils.throwError(21, "statement is closed");
        }
    }

    public abstract void bindNull(int index);

    public abstract void bindLong(int index, long value);

    public abstract void bindBlob(byte[] value, int index);

    /** Makes the statement ready to run again with its bindings. */
    public abstract void reset();
}
