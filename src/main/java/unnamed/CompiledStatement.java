package unnamed;

import android.database.sqlite.SQLiteStatement;

/** A compiled platform statement for SQL that yields no rows. */
public final class CompiledStatement {
    public final SQLiteStatement androidStatement;

    public CompiledStatement(SQLiteStatement androidStatement) {
        this.androidStatement = androidStatement;
    }

    public final void bindNull(int index) {
        this.androidStatement.bindNull(index);
    }

    public final void bindLong(int index, long value) {
        this.androidStatement.bindLong(index, value);
    }

    public final void bindBlob(byte[] value, int index) {
        this.androidStatement.bindBlob(index, value);
    }

    public final void bindString(int index, String value) {
        this.androidStatement.bindString(index, value);
    }

    public final void close() {
        this.androidStatement.close();
    }
}
