package unnamed;

import android.os.Trace;

/** The API 29 trace calls. */
public final class mx3 {
    private mx3() {
    }

    /** Ends the async trace section that began with the same name and cookie. */
    public static void b(int cookie, String name) {
        Trace.endAsyncSection(name, cookie);
    }
}
