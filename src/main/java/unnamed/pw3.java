package unnamed;

import java.util.concurrent.CancellationException;

/** A coroutine ran past its timeout; coroutine is the one that timed out. */
public final class pw3 extends CancellationException {
    public final transient Object coroutine;

    public pw3(String message, Object coroutine) {
        super(message);
        this.coroutine = coroutine;
    }
}
