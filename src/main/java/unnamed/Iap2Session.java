package unnamed;

import android.util.Log;

/** One iAP2 session: its writer and the tag its log lines carry. */
public final class Iap2Session {
    public final IapWriter writer;
    public final String tag;

    public Iap2Session(IapWriter writer, String tag) {
        this.writer = writer;
        this.tag = tag;
    }

    public final void log(String message) {
        Log.i("iAP2", message);
    }
}
