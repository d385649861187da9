/*
 * Interface for writing id-tagged values of several types; as a Closeable, it is closed when
 * writing ends.
 */
package unnamed;

import java.io.Closeable;

public interface Iap2ParameterWriter extends Closeable {
    void writeBytes(byte[] data, int id);

    void writeDouble(double value, int id);

    void writeInt(int id);

    void writeLong(int id, long value);

    void writeString(int id, String value);
}
