package unnamed;

public enum TransferDirection {
    READ,
    WRITE
}
