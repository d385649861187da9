package unnamed;

/** Is told about the data a source transfers. */
public interface TransferObserver {
    /** source is about to open; isNetwork tells whether it reads over a network. */
    void onTransferInitializing(StreamSource source, boolean isNetwork);

    void onTransferStart(StreamSource source, StreamSpec dataSpec, boolean isNetwork);

    void onBytesTransferred(StreamSource source, StreamSpec dataSpec, boolean isNetwork, int bytesTransferred);

    void onTransferEnd(StreamSource source, StreamSpec dataSpec, boolean isNetwork);
}
