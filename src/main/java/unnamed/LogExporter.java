/*
 * Process-wide log collector: getInstance hands out one lazily created instance, startCapture
 * starts a background thread running DispatchRunnable3, and exportLog writes the lines held in the
 * in-memory deque to a text file. startCapture and exportLog lock the same instance, so an export
 * never overlaps a capture start. The volatile fields are read across threads, and exportStatus
 * holds a short code after each export.
 */
package unnamed;

import android.content.Context;
import android.os.Build;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;
import java.text.SimpleDateFormat;
import java.util.ArrayDeque;
import java.util.Date;
import java.util.Locale;

public final class LogExporter {
    public static LogExporter instance;

    /**
     * 8000 is only the initial capacity; ArrayDeque itself grows past it.
     */
    public final ArrayDeque<String> lines = new ArrayDeque<>(8000);

    public static final String[] keywords = {
            "P2p", "P2P", "Direct", "direct", "直连", "WiFi直连",
            "【蓝牙", "BtNegotiate", "BtLe", "Ble", "【BT】", "【权限",
            "DirectNegotiateProto", "LogExporter", "SettingMainFragment",
            "MainFragment", "CarlifeActivity",
            "ConnectManager", "ConnectClient", "MsgHandler",
            "DecodeUtil", "TouchListener", "VideoOutput", "MediaCodec", "SetSurface", "onVideoSurface",
            "CarLife", "carlife",
            "AndroidRuntime", "FATAL",
            "ConnectSocket", "Receive Data Error", "Receive Data Fail",
            "Send Data Fail", "disconnected when read data",
            "ConnectHeartBeat", "HeartBeat", "ReceiveProcessor",
            "CarLifeVoice", "AudioTrackManager",
    };

    public volatile boolean capturing = false;
    public Thread captureThread;
    public volatile Context context;
    public volatile boolean available = true;
    public volatile String unavailableReason = "";
    /**
     * Both are reset by each capture start; the export header prints lineCount beside the current
     * deque size and the elapsed seconds.
     */
    public int lineCount = 0;
    public long startTimeMillis = 0;

    public static synchronized LogExporter getInstance() {
        if (instance == null) {
            instance = new LogExporter();
        }
        return instance;
    }

    public final synchronized void startCapture(Context context) {
        // A second call while capturing returns at once, keeping the old context, counters and
        // thread.
        if (capturing) {
            return;
        }
        // A null context keeps any earlier one; the application context is stored so this
        // long-lived singleton holds no Activity.
        if (context != null) {
            this.context = context.getApplicationContext();
        }
        capturing = true;
        lineCount = 0;
        startTimeMillis = System.currentTimeMillis();
        captureThread = new Thread(new DispatchRunnable3(this, 19), "LogExporterThread");
        captureThread.start();
        AppLog.error("LogExporter", "[LOGEXPORT] capture started");
    }

    public volatile String exportStatus = "";

    /**
     * Writes the captured lines to a timestamped file and returns its path, or null on failure.
     */
    public final String exportLog() {
        synchronized (this) {
            // Codes set below: capture_unavailable:<reason>, empty, no_context,
            // write_failed:mkdirs and write_failed:<message>; it stays empty on success.
            exportStatus = "";
            if (!available) {
                exportStatus = "capture_unavailable:" + unavailableReason;
                AppLog.error("LogExporter", "[LOGEXPORT] 捕获不可用: " + unavailableReason);
                return null;
            }
            if (lines.isEmpty()) {
                exportStatus = "empty";
                AppLog.error("LogExporter", "[LOGEXPORT] 无可导出内容");
                return null;
            }
            // Falls back to AppContext.context when startCapture never stored one.
            Context ctx = context != null ? context : AppContext.context;
            if (ctx == null) {
                exportStatus = "no_context";
                return null;
            }
            try {
                File dir;
                // Prefers the external files directory, using internal storage when it is
                // unavailable; both get a CarLifeLogs subfolder.
                File ext = ctx.getExternalFilesDir(null);
                if (ext != null) {
                    dir = new File(ext, "CarLifeLogs");
                } else {
                    dir = new File(ctx.getFilesDir(), "CarLifeLogs");
                }
                dir.getAbsolutePath();
                if (!dir.exists() && !dir.mkdirs()) {
                    exportStatus = "write_failed:mkdirs";
                    AppLog.error("LogExporter", "[LOGEXPORT] 创建目录失败: " + dir);
                    return null;
                }
                // Locale.US keeps ASCII digits; with a per-second stamp, two exports in the same
                // second share a name and append false overwrites the earlier file.
                SimpleDateFormat fmt = new SimpleDateFormat("yyyyMMdd-HHmmss", Locale.US);
                String filename = "carlife-" + fmt.format(new Date()) + ".txt";
                File out = new File(dir, filename);
                OutputStreamWriter writer = null;
                try {
                    writer = new OutputStreamWriter(new FileOutputStream(out, false), "UTF-8");
                    writer.write("==== CarLife 日志导出 ====\n");
                    writer.write("导出时间: " + new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()) + "\n");
                    // Whole seconds by integer division, e.g. 90500 ms gives 90; 0 when no capture
                    // has started.
                    writer.write("捕获时长: " + ((startTimeMillis != 0 ? (System.currentTimeMillis() - startTimeMillis) : 0) / 1000) + " 秒\n");
                    writer.write("总行数: " + lineCount + "，本次导出: " + lines.size() + " 行\n");
                    writer.write("设备: " + Build.MANUFACTURER + " " + Build.MODEL + " / Android " + Build.VERSION.RELEASE + "\n");
                    writer.write("====================================\n\n");
                    for (String line : lines) {
                        writer.write(line);
                        writer.write("\n");
                    }
                    writer.flush();
                } finally {
                    // Closed in finally so a failed write still releases the file; the exception
                    // then reaches the outer catch and becomes a write_failed status.
                    IoUtils.close(writer);
                }
                AppLog.error("LogExporter", "[LOGEXPORT] 已导出 " + lines.size() + " 行 -> " + out.getAbsolutePath());
                return out.getAbsolutePath();
            } catch (Throwable e) {
                exportStatus = "write_failed:" + (e.getMessage() != null ? e.getMessage() : e.toString());
                AppLog.error("LogExporter", "[LOGEXPORT] 导出失败: " + e.getMessage());
                return null;
            }
        }
    }
}
