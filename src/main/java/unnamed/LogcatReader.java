package unnamed;

import java.util.regex.Pattern;

/**
 * 读取 logcat 输出。
 */
public final class LogcatReader {

    /**
     * Matches the "-v time" prefix "MM-DD HH:MM:SS.mmm" followed by whitespace and the priority
     * letter, captured in group 1.
     */
    public static final Pattern LOGCAT_LINE_PATTERN =
            Pattern.compile("^\\d{2}-\\d{2} \\d{2}:\\d{2}:\\d{2}\\.\\d{3}\\s+([A-Z])/");

    public final Callback callback;
    public final AppConfig settings;
    public volatile boolean stopRequested = false;
    public volatile int logcatMode = 0;
    public volatile int minPriority = 2; // VERBOSE
    public volatile boolean paused = false;
    public Thread readerThread;

    public LogcatReader(Callback callback, AppConfig settings) {
        this.callback = callback;
        this.settings = settings;
    }

    /**
     * -d dumps the current buffer and exits. Mode 1 reads all processes; every other mode filters
     * by this process's pid. Returns null when exec fails, so callers must check.
     */
    public final Process createProcess() {
        try {
            // 模式 1 读取全部进程的日志，其余模式只读本进程
            if (logcatMode != 1) {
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
