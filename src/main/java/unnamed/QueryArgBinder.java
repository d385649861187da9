package unnamed;

import android.database.sqlite.SQLiteQuery;

/** Binds arguments to a platform SQLite query. */
public final class QueryArgBinder implements ProgramBinder {
    public final SQLiteQuery query;

    public QueryArgBinder(SQLiteQuery query) {
        this.query = query;
    }

    @Override
    public final void bindLongAt(int index, long value) {
        this.query.bindLong(index, value);
    }

    @Override
    public final void bindDoubleAt(double value, int index) {
        this.query.bindDouble(index, value);
    }

    @Override
    public final void bindStringAt(int index, String value) {
        this.query.bindString(index, value);
    }

    @Override
    public final void bindBlobAt(byte[] value, int index) {
        this.query.bindBlob(index, value);
    }

    @Override
    public final void bindNullAt(int index) {
        this.query.bindNull(index);
    }
}
