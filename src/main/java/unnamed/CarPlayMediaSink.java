package unnamed;

/** The basis the host's physical display size is taken from; the host only stores it. */
public final class CarPlayMediaSink {
}
