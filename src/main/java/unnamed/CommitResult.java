package unnamed;

import java.util.Collections;
import java.util.Set;

/** The outcome of saving a vehicle probe: saved, or refused with the fields it would lose. */
public final class CommitResult {
    public final boolean saved;
    public final Set revokedFields;

    public CommitResult(boolean saved, Set revokedFields) {
        this.saved = saved;
        this.revokedFields = revokedFields;
    }

    /** Bit 2 leaves revokedFields empty, whatever was passed. */
    public CommitResult(boolean saved, Set revokedFields, int defaults) {
        this(saved, (defaults & 2) != 0 || revokedFields == null ? Collections.emptySet() : revokedFields);
    }

    @Override
    public String toString() {
        return "CommitResult(saved=" + saved + ", revokedFields=" + revokedFields + ")";
    }
}
