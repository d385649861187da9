package unnamed;

/**
 * One exchange with the coprocessor at a 7-bit address: writes [data], then reads [readLength]
 * bytes back.
 */
public interface ProbeTransport {
    byte[] exchange(byte[] data, int address, int readLength) throws TransportException;
}
