package unnamed;

import java.io.Closeable;

/** The mux is open; whoever takes the result owns the connection and closes it. */
public final class MuxConnected extends MuxResult {
    public final Closeable connection;

    public MuxConnected(Closeable connection) {
        this.connection = connection;
    }
}
