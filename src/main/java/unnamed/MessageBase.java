package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.HashSet;

/**
 * A main-thread handler of the Android side's message centre (ErrorReporter). dispatchAll names,
 * through sendCode, the message codes it wants; only those are delivered to it.
 */
public abstract class MessageBase extends Handler {
    private final HashSet<Integer> codes = new HashSet<>();

    public MessageBase() {
        super(Looper.getMainLooper());
    }

    /** Calls sendCode for each message code this handler reacts to. */
    public abstract void dispatchAll();

    public final void sendCode(int code) {
        synchronized (codes) {
            codes.add(code);
        }
    }

    public final boolean wants(int code) {
        synchronized (codes) {
            return codes.contains(code);
        }
    }
}
