package unnamed;

/**
 * What went wrong on an RFCOMM socket.
 */
public enum RfcommError {
    CONNECT_FAILED, READ_FAILED, WRITE_FAILED, CLOSED
}
