package unnamed;

import java.io.IOException;
import java.util.Set;

/**
 * The accessory rejected the identification: the ids of the rejected parameters and the
 * summaries for parameter types 6 and 7.
 */
public final class IdentificationRejectedException extends IOException {
    public final Set parameterIds;
    public final RecordSummary summary6;
    public final RecordSummary summary7;

    public IdentificationRejectedException(Set parameterIds, RecordSummary summary6, RecordSummary summary7) {
        super("iAP2 identification rejected: " + parameterIds);
        this.parameterIds = parameterIds;
        this.summary6 = summary6;
        this.summary7 = summary7;
    }
}
