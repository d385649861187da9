package unnamed;

import java.util.concurrent.CancellationException;

/** Thrown to stop collecting a flow early; owner is the collector that stopped it. */
public final class CancelledFlowException extends CancellationException {
    public final transient Object owner;

    public CancelledFlowException(Object owner) {
        super("Flow was aborted, no more elements needed");
        this.owner = owner;
    }
}
