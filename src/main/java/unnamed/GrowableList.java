package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A list filled by add and then frozen by build.
 */
public final class GrowableList extends ArrayList {
    public final List build() {
        return Collections.unmodifiableList(new ArrayList(this));
    }
}
