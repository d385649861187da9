package unnamed;

import java.util.Arrays;

/**
 * The arguments bound to a query before it runs, by index from 1. argTypes records each index's
 * kind: 1 long, 2 double, 3 string, 4 blob, 5 null.
 */
public final class BoundStatement {
    public int[] argTypes = new int[0];
    public long[] longArgs = new long[0];
    public double[] doubleArgs = new double[0];
    public String[] stringArgs = new String[0];
    public byte[][] blobArgs = new byte[0][];

    private void ensure(int index, int type) {
        int size = index + 1;
        if (this.argTypes.length < size) {
            this.argTypes = Arrays.copyOf(this.argTypes, size);
            this.longArgs = Arrays.copyOf(this.longArgs, size);
            this.doubleArgs = Arrays.copyOf(this.doubleArgs, size);
            this.stringArgs = Arrays.copyOf(this.stringArgs, size);
            this.blobArgs = Arrays.copyOf(this.blobArgs, size);
        }
        this.argTypes[index] = type;
    }

    public final void bindLong(int index, long value) {
        ensure(index, 1);
        this.longArgs[index] = value;
    }

    public final void bindDouble(int index, double value) {
        ensure(index, 2);
        this.doubleArgs[index] = value;
    }

    public final void bindString(int index, String value) {
        ensure(index, 3);
        this.stringArgs[index] = value;
    }

    public final void bindBlob(int index, byte[] value) {
        ensure(index, 4);
        this.blobArgs[index] = value;
    }

    public final void bindNull(int index) {
        ensure(index, 5);
    }
}
