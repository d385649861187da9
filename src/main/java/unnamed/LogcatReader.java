/*
 * Holds settings for dumping logcat from a child process. startProcess runs one `logcat -d -v
 * time` dump, limited to this process's pid unless source is 1, and returns the Process or null
 * after logging the exec failure.
 */
package unnamed;

import java.util.regex.Pattern;

/**
 * 读取 logcat 输出。
 */
public final class LogcatReader {

    /**
     * Expects a "MM-dd HH:mm:ss.SSS" timestamp, whitespace, then group 1 captures the single
     * uppercase priority letter before the slash.
     */
    public static final Pattern linePattern =
            Pattern.compile("^\\d{2}-\\d{2} \\d{2}:\\d{2}:\\d{2}\\.\\d{3}\\s+([A-Z])/");

    public final Chunk chunk;
    public final LogStatusSink store;
    public volatile boolean stopped = false;
    public volatile boolean running = false;
    public volatile int source = 0;
    public volatile int minPriority = 2; // VERBOSE
    public Thread thread;

    public LogcatReader(Chunk chunk, LogStatusSink store) {
        this.chunk = chunk;
        this.store = store;
    }

    /**
     * The result may be null, so callers must check it before reading the output stream.
     */
    public final Process startProcess() {
        try {
            // 模式 1 读取全部进程的日志，其余模式只读本进程
            if (source != 1) {
                int myPid = android.os.Process.myPid();
                return Runtime.getRuntime().exec(
                        new String[]{"logcat", "-d", "-v", "time", "--pid=" + myPid});
            } else {
                return Runtime.getRuntime().exec(
                        new String[]{"logcat", "-d", "-v", "time"});
            }
        } catch (Exception e) {
            AppLog.error("LogcatReader", "exec logcat fail: " + e);
            return null;
        }
    }
}
