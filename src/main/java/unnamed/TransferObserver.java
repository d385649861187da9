package unnamed;

/** Is told about the data a source transfers. */
public interface TransferObserver {
}
