package unnamed;

import java.util.Collections;
import java.util.Set;

/** The shared empty set. */
public final class e51 {
    public static final Set h = Collections.emptySet();

    private e51() {
    }
}
