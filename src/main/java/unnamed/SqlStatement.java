package unnamed;

/** A prepared SQL statement: bind values, step through result rows, read columns, close. */
public interface SqlStatement {
    void bindText(int index, String value);

    boolean step();

    long getLong(int column);

    String getText(int column);

    byte[] getBlob(int column);

    boolean isNull(int column);

    int getColumnCount();

    String getColumnName(int column);

    void close();
}
