package unnamed;

import android.util.Log;

/** Writes a session's messages to the log under a tag. */
public final class SessionLogger implements Function1 {
    public final String tag;

    public SessionLogger(String tag) {
        this.tag = tag;
    }

    @Override
    public final Object invoke(Object message) {
        Log.i(tag, String.valueOf(message));
        return Unit.INSTANCE;
    }
}
