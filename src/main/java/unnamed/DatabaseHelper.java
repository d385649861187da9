package unnamed;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/** A platform open helper as the statement wrappers use it: db() opens the database for writing. */
public final class DatabaseHelper {
    public final SQLiteOpenHelper openHelper;
    private CoroutineFrame frame;

    public DatabaseHelper(SQLiteOpenHelper openHelper) {
        this.openHelper = openHelper;
    }

    /** The open database; the wrapper is reused while the helper hands out the same database. */
    public final synchronized CoroutineFrame db() {
        SQLiteDatabase database = this.openHelper.getWritableDatabase();
        if (this.frame == null || this.frame.database != database) {
            this.frame = new CoroutineFrame(database);
        }
        return this.frame;
    }

    public final synchronized void close() {
        this.openHelper.close();
        this.frame = null;
    }
}
