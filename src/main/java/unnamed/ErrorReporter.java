package unnamed;

import android.os.Message;
import android.util.Log;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The Android side's message centre: handlers register (post/register), say which codes they
 * want, and report/send deliver a code to each handler that wants it. Also the reports of
 * branches that should not be reached: these are logged with their stack and the caller goes on.
 */
public final class ErrorReporter {
    private static final String TAG = "ErrorReporter";
    private static final CopyOnWriteArrayList<MessageBase> HANDLERS = new CopyOnWriteArrayList<>();

    private ErrorReporter() {
    }

    /** Registers handler for the codes its dispatchAll names. */
    public static void register(MessageBase handler) {
        if (handler != null && !HANDLERS.contains(handler)) {
            handler.dispatchAll();
            HANDLERS.add(handler);
        }
    }

    public static void post(MessageBase handler) {
        register(handler);
    }

    public static void unregister(MessageBase handler) {
        HANDLERS.remove(handler);
    }

    /** Delivers a message with code what (and the arguments) to every handler that wants it. */
    public static void send(int what, int arg1, int arg2, Object obj) {
        for (MessageBase handler : HANDLERS) {
            if (handler.wants(what)) {
                handler.sendMessage(Message.obtain(handler, what, arg1, arg2, obj));
            }
        }
    }

    public static void report(int what) {
        send(what, 0, 0, null);
    }

    public static void report(Throwable error) {
        Log.e(TAG, "unexpected error", error);
    }

    public static void report(String message) {
        Log.e(TAG, message, new IllegalArgumentException(message));
    }

    public static void requireNonNull(Object value) {
        if (value == null) {
            throw new NullPointerException();
        }
    }

    public static void illegalState(String message) {
        Log.e(TAG, message, new IllegalStateException(message));
    }

    // A branch that no value should reach was reached: logged with its stack.
    private static void unmatched() {
        Log.e(TAG, "no branch matched", new IllegalStateException("no branch matched"));
    }

    public static void report() {
        unmatched();
    }

    public static void unreachable() {
        unmatched();
    }

    public static void fail() {
        unmatched();
    }

    public static void unexpectedBranch() {
        unmatched();
    }

    public static void illegalState() {
        unmatched();
    }

    public static void reportUnexpected() {
        unmatched();
    }

    public static void reportError() {
        unmatched();
    }

    public static void reportDispatch() {
        unmatched();
    }

    public static void noWhenBranchMatched() {
        unmatched();
    }

    public static void noBranchMatched() {
        unmatched();
    }
}
