package unnamed;

/**
 * The RFCOMM socket operation that failed.
 */
public enum RfcommOperation {
    CONNECT, READ, WRITE, CLOSE
}
