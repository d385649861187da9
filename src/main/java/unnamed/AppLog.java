/*
 * Static in-memory log that turns each entry into a time-stamped line, keeps the most recent lines
 * in a bounded buffer under LOCK and hands every line to the registered listeners. Every level
 * method funnels into appendLine; error, traceError and traceInfo also write to the Android log,
 * and logFormatted does so only at priority 6 or above. Filtering goes through isLoggable, whose
 * threshold of 6 means debug, info, infoLog, verbose and both warn methods record nothing, while
 * error and the two trace methods always record.
 */
package unnamed;

import android.util.Log;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.LinkedList;
import java.util.Locale;
import java.util.concurrent.CopyOnWriteArrayList;

public abstract class AppLog {
    public static final Object LOCK;
    public static final LinkedList recentLines;
    public static final CopyOnWriteArrayList listeners;

    static {
        new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss", Locale.getDefault());
        LOCK = new Object();
        recentLines = new LinkedList<>();
        listeners = new CopyOnWriteArrayList<>();
    }

    public static void debug(String tag, String message) {
        if (isLoggable(3)) {
            appendLine("D", tag, message);
        }
    }

    public static void error(String tag, String message) {
        Log.e(tag, message);
        appendLine("E", tag, message);
    }

    public static void traceError(String tag, String message) {
        // The line is recorded before the Android log call, and any Throwable from that call is
        // swallowed, so a failing Log.e never loses the recorded line.
        appendLine("E", tag, "[TRACE] ".concat(message));
        try {
            Log.e(tag, "[TRACE] ".concat(message));
        } catch (Throwable ignored) {
        }
    }

    public static void traceInfo(String tag, String message) {
        appendLine("I", tag, "[TRACE] ".concat(message));
        try {
            Log.i(tag, "[TRACE] ".concat(message));
        } catch (Throwable ignored) {
        }
    }

    public static void info(String tag, String message) {
        if (isLoggable(4)) {
            appendLine("I", tag, message);
        }
    }

    /**
     * Only priorities 6 and above pass; with Android's levels 2 to 7 that leaves error and assert,
     * so level 5 warnings are filtered too.
     */
    public static boolean isLoggable(int priority) {
        return priority >= 6;
    }

    public static void infoLog(String tag, String message) {
        if (isLoggable(4)) {
            appendLine("I", tag, message);
            try {
                Log.i(tag, message);
            } catch (Throwable ignored) {
            }
        }
    }

    public static void logFormatted(int priority, String tag, String format, Object... args) {
        // A null tag drops the entry entirely; the text is formatted before the threshold test
        // because appendLine records it at every priority.
        if (tag != null) {
            String formatted = String.format(format, args);
            if (isLoggable(priority)) {
                Log.println(priority, tag, formatted);
            }
            // Maps Android priorities to a letter: 2 V, 3 D, 4 I, 5 W, 6 E, and anything else,
            // such as 7, to '?'.
            appendLine(priority != 2 ? priority != 3 ? priority != 4 ? priority != 5 ? priority != 6 ? "?" : "E" : "W" : "I" : "D" : "V", tag, formatted);
        }
    }

    // Keeps the last 300 lines in memory and forwards each line to the listeners.
    public static void appendLine(String level, String tag, String message) {
        // Any failure while building or storing the line is swallowed, so logging never throws to
        // its caller.
        try {
            // Each line reads 'HH:mm:ss L/tag: message'; a new SimpleDateFormat per call means no
            // instance of that non-thread-safe class is shared between threads.
            String line = new SimpleDateFormat("HH:mm:ss", Locale.getDefault()).format(new Date()) + " " + level + "/" + tag + ": " + message;
            synchronized (LOCK) {
                recentLines.addLast(line);
                // Trimming from the front while holding LOCK keeps recentLines at 300 entries at
                // most, dropping the oldest first.
                while (recentLines.size() > 300) {
                    recentLines.removeFirst();
                }
            }
            // Listeners are called outside LOCK; the copy-on-write list lets them be added or
            // removed during delivery, and one listener's Throwable is ignored so the rest still
            // get the line.
            for (LogListener listener : (CopyOnWriteArrayList<LogListener>) listeners) {
                try {
                    listener.postMessage(line);
                } catch (Throwable ignored) {
                }
            }
        } catch (Throwable ignored) {
        }
    }

    public static void verbose(String tag, String message) {
        if (isLoggable(2)) {
            appendLine("V", tag, message);
        }
    }

    public static void warn(String tag, String message) {
        if (isLoggable(5)) {
            appendLine("W", tag, message);
        }
    }

    /** A warning of code that names no tag (the ASN.1 readers). */
    public static void warn(String message) {
        warn("AppLog", message);
    }
}
