package unnamed;

/**
 * Implementations may fail with any of the six declared checked exceptions.
 */
public interface ByteReader {
    int read(byte[] bArr, int i, int i2) throws CodedException, InputReadException, SourceReadException, DataReadException, ErrorCodeException, StreamReadException;
}
