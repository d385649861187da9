package unnamed;

/** Binds arguments to a compiled SQL program; indexes start at 1. */
public interface ProgramBinder {
    void bindLongAt(int index, long value);

    void bindDoubleAt(double value, int index);

    void bindStringAt(int index, String value);

    void bindBlobAt(byte[] value, int index);

    void bindNullAt(int index);
}
