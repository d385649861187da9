/*
 * Wraps a statement compiled from the given SQL on a CoroutineFrame and behaves as a statement
 * with no result rows. Each bind and step first calls throwIfClosed, then passes through to the
 * compiled statement. Step runs it with execute and returns false, every column read fails with
 * code 21 and "no row", and close closes the compiled statement and marks the wrapper closed.
 */
package unnamed;


public final class StatementWrapper extends AbstractStatement {
    public final CompiledStatement statement;

    public StatementWrapper(CoroutineFrame coroutineFrame, String sql) {
        super(coroutineFrame, sql);

        // Compiled once here and used for the wrapper's whole lifetime.
        this.statement = coroutineFrame.compileStatement(sql);
    }

    @Override
    public final void bindNull(int i) {
        throwIfClosed();
        this.statement.bindNull(i);
    }

    @Override
    public final void bindLong(int i, long j) {
        throwIfClosed();
        this.statement.bindLong(i, j);
    }

    @Override
    public final void close() {
        this.statement.close();
        this.isClosed = true;
    }

    @Override
    public final void bindBlob(byte[] bArr, int i) {
        throwIfClosed();
        this.statement.bindBlob(bArr, i);
    }

    @Override
    public final boolean step() {
        throwIfClosed();
        this.statement.androidStatement.execute();
        return false;
    }

    @Override
    public final void bindText(int i, String str) {
        throwIfClosed();
        this.statement.bindString(i, str);
    }

    @Override
    public final byte[] getBlob(int i) {
        throwIfClosed();
        // The throw null that follows is reached only if SqlUtils.throwError returns.
        SqlUtils.throwError(21, "no row");
        throw null;
    }

    @Override
    public final int getColumnCount() {
        throwIfClosed();
        return 0;
    }

    @Override
    public final String getColumnName(int i) {
        throwIfClosed();
        SqlUtils.throwError(21, "no row");
        throw null;
    }

    @Override
    public final long getLong(int i) {
        throwIfClosed();
        SqlUtils.throwError(21, "no row");
        throw null;
    }

    @Override
    public final String getText(int i) {
        throwIfClosed();
        SqlUtils.throwError(21, "no row");
        throw null;
    }

    @Override
    public final boolean isNull(int i) {
        throwIfClosed();
        SqlUtils.throwError(21, "no row");
        throw null;
    }

    /**
     * Does nothing, so existing bindings stay in place.
     */
    @Override
    public final void reset() {
    }
}
