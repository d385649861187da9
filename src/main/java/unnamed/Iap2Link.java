package unnamed;

import java.io.Closeable;
import java.io.IOException;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * An iAP2 link over a tunneled byte stream; [name] tags its log lines, which go to [log]. Closing it
 * closes the stream, once.
 */
public final class Iap2Link implements Closeable {
    public final ReaderStream stream;
    public final String name;
    public final CallbackReference log;
    private final AtomicBoolean closed = new AtomicBoolean();

    public Iap2Link(ReaderStream stream, String name, CallbackReference log) {
        this.stream = stream;
        this.name = name;
        this.log = log;
        log.invoke(name + ": iAP2 link open");
    }

    @Override
    public void close() throws IOException {
        if (!this.closed.compareAndSet(false, true)) {
            return;
        }
        this.log.invoke(this.name + ": iAP2 link closed");
        this.stream.close();
    }
}
