package unnamed;

import java.util.concurrent.CancellationException;

/** Ends a worker that was stopped; h is the stop reason. */
public final class ce4 extends CancellationException {
    public final int h;

    public ce4(int h) {
        this.h = h;
    }
}
