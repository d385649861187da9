package unnamed;

import android.graphics.Path;

/** Paths over the platform Path, and the argument failure of their geometry checks. */
public final class rc {
    private rc() {
    }

    /** A new empty path. */
    public static pc a() {
        return new pc(new Path());
    }

    public static void b(String message) {
        throw new IllegalArgumentException(message);
    }
}
