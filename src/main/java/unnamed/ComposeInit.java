package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

/** Set once the global snapshot observer of the composition views is registered. */
public final class ComposeInit {
    public static final AtomicBoolean initialized = new AtomicBoolean(false);

    private ComposeInit() {
    }
}
