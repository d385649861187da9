package unnamed;

import android.database.Cursor;
import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteDatabase;

import java.io.Closeable;

/**
 * An open platform SQLite database as the statement wrappers use it: statements are compiled on it
 * and row queries run on it with their arguments bound by type (1 long, 2 double, 3 string,
 * 4 blob, 5 null, by index from 1). The same type names a continuation's caller frame slot,
 * which reads nothing of it.
 */
public final class CoroutineFrame implements Closeable {
    public final SQLiteDatabase database;

    public CoroutineFrame(SQLiteDatabase database) {
        this.database = database;
    }

    public final CompiledStatement compileStatement(String sql) {
        return new CompiledStatement(this.database.compileStatement(sql));
    }

    /** Runs a row query; the bindings are read when the query is compiled. */
    public final Cursor query(String sql, int[] types, long[] longs, double[] doubles, String[] strings, byte[][] blobs) {
        return this.database.rawQueryWithFactory((db, driver, editTable, query) -> {
            for (int index = 1; index < types.length; index++) {
                switch (types[index]) {
                    case 1:
                        query.bindLong(index, longs[index]);
                        break;
                    case 2:
                        query.bindDouble(index, doubles[index]);
                        break;
                    case 3:
                        query.bindString(index, strings[index]);
                        break;
                    case 4:
                        query.bindBlob(index, blobs[index]);
                        break;
                    case 5:
                        query.bindNull(index);
                        break;
                    default:
                        // An index never bound stays unbound, which SQLite reads as NULL.
                        break;
                }
            }
            return new SQLiteCursor(driver, editTable, query);
        }, sql, null, null);
    }

    @Override
    public final void close() {
        this.database.close();
    }
}
