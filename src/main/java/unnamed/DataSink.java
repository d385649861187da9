package unnamed;

/** What the encryption data of a sample is written to. */
public final class DataSink {
}
