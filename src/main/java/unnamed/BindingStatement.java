package unnamed;

import android.database.Cursor;

import java.util.Arrays;

/**
 * A statement that yields rows (SELECT, PRAGMA, WITH). Bindings are kept by index from 1 with
 * their type (1 long, 2 double, 3 string, 4 blob, 5 null); the first step runs the query with
 * them and each step moves to the next row.
 */
public final class BindingStatement extends AbstractStatement {
    public int[] bindingTypes = new int[0];
    public long[] longBindings = new long[0];
    public double[] doubleBindings = new double[0];
    public String[] stringBindings = new String[0];
    public byte[][] blobBindings = new byte[0][];
    public Cursor cursor;

    public BindingStatement(CoroutineFrame database, String sql) {
        super(database, sql);
    }

    private void ensure(int index, int type) {
        int size = index + 1;
        if (this.bindingTypes.length < size) {
            this.bindingTypes = Arrays.copyOf(this.bindingTypes, size);
            this.longBindings = Arrays.copyOf(this.longBindings, size);
            this.doubleBindings = Arrays.copyOf(this.doubleBindings, size);
            this.stringBindings = Arrays.copyOf(this.stringBindings, size);
            this.blobBindings = Arrays.copyOf(this.blobBindings, size);
        }
        this.bindingTypes[index] = type;
    }

    @Override
    public final void bindLong(int index, long value) {
        throwIfClosed();
        ensure(index, 1);
        this.longBindings[index] = value;
    }

    @Override
    public final void bindText(int index, String value) {
        throwIfClosed();
        ensure(index, 3);
        this.stringBindings[index] = value;
    }

    @Override
    public final void bindBlob(byte[] value, int index) {
        throwIfClosed();
        ensure(index, 4);
        this.blobBindings[index] = value;
    }

    @Override
    public final void bindNull(int index) {
        throwIfClosed();
        ensure(index, 5);
    }

    @Override
    public final boolean step() {
        throwIfClosed();
        if (this.cursor == null) {
            this.cursor = this.database.query(this.sql, this.bindingTypes, this.longBindings, this.doubleBindings,
                    this.stringBindings, this.blobBindings);
        }
        return this.cursor.moveToNext();
    }

    private Cursor row(int column) {
        throwIfClosed();
        Cursor current = this.cursor;
        if (current == null || current.isBeforeFirst() || current.isAfterLast()) {
            SqlUtils.throwError(21, "no row");
        }
        if (column < 0 || column >= current.getColumnCount()) {
            SqlUtils.throwError(25, "column index out of range");
        }
        return current;
    }

    @Override
    public final long getLong(int column) {
        return row(column).getLong(column);
    }

    @Override
    public final String getText(int column) {
        return row(column).getString(column);
    }

    @Override
    public final byte[] getBlob(int column) {
        return row(column).getBlob(column);
    }

    @Override
    public final boolean isNull(int column) {
        return row(column).isNull(column);
    }

    @Override
    public final int getColumnCount() {
        throwIfClosed();
        if (this.cursor == null) {
            this.cursor = this.database.query(this.sql, this.bindingTypes, this.longBindings, this.doubleBindings,
                    this.stringBindings, this.blobBindings);
        }
        return this.cursor.getColumnCount();
    }

    @Override
    public final String getColumnName(int column) {
        throwIfClosed();
        getColumnCount();
        return this.cursor.getColumnName(column);
    }

    @Override
    public final void reset() {
        throwIfClosed();
        // The next step runs the query again, with the bindings as they are then.
        if (this.cursor != null) {
            this.cursor.close();
            this.cursor = null;
        }
    }

    @Override
    public final void close() {
        if (!this.isClosed) {
            if (this.cursor != null) {
                this.cursor.close();
                this.cursor = null;
            }
            this.isClosed = true;
        }
    }
}
