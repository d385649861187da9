/*
 * Work request type that adds nothing of its own and passes the id, spec and ordered set straight
 * to WorkRequestBase.
 */
package unnamed;

import java.util.LinkedHashSet;
import java.util.UUID;

public final class BackoffWorkRequest extends WorkRequestBase {

    public BackoffWorkRequest(UUID id, WorkSpec2 workSpec, LinkedHashSet linkedHashSet) {
        super(id, workSpec, linkedHashSet);
    }
}
