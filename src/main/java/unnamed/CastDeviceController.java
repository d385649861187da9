/*
 * Shows log lines in a dialog and runs the capture that feeds them. refresh first tears down any
 * earlier capture through stopDump. When sourceIndex is 1 it starts a LogcatReader on a daemon
 * thread, with Chunk and LogStatusSink as its callbacks. Otherwise it copies AppLog.recentLines
 * and registers a MessageForwarder in AppLog.listeners. Lines pass through passesLevel against the
 * chosen minimum level, and appendContentLine trims old text so the view stays near MAX_LINES.
 * toggleCapture, dismiss and the LogViewClickHandler instances wired in onCreate drive these
 * calls, and capturing records which state the button is in.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.ScrollView;
import android.widget.TextView;

import com.baidu.carlifevehicle.CarlifeActivity;
import com.ralbetia.app.R;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class CastDeviceController extends Dialog {
    /**
     * Minimum priorities indexed by levelIndex, parallel to LEVEL_NAMES; the values follow
     * Android's log priorities from VERBOSE (2) to ERROR (6).
     */
    public static final int[] LEVELS = {2, 3, 4, 5, 6}; // V D I W E
    public static final String[] LEVEL_NAMES = {"全部信息", "调试信息", "普通信息", "警告信息", "错误信息"};
    /**
     * Needs a leading HH:MM:SS time, a space, one uppercase letter and a slash; for "12:03:45
     * W/Tag: msg", group 2 is "W".
     */
    public static final Pattern LOG_LINE_PATTERN = Pattern.compile("^(\\d{2}:\\d{2}:\\d{2}) ([A-Z])/");
    public LogcatReader reader;

    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    
    private static final int MAX_LINES = 2000;
    public MessageForwarder forwarder;
    /**
     * Index into both LEVELS and LEVEL_NAMES; 0 means no filtering.
     */
    public int levelIndex = 0;
    /**
     * A value of 1 selects the logcat reader in refresh; any other value selects the in-app
     * buffer.
     */
    public int sourceIndex = 0; 
    
    public TextView stateView;
    public TextView stopButton;
    public TextView contentView;
    public ScrollView scrollView;
    public TextView sourceButton;
    public TextView levelButton;
    public AlertDialog sourceDialog;
    public AlertDialog levelDialog;
    public final Activity activity;
    // True from refresh until stopDump: the stop button then stops, otherwise it starts.
    public boolean capturing;

    public CastDeviceController(CarlifeActivity activity) {
        super(activity);
        this.activity = activity;
    }

    public final void appendContentLine(String text) {
        if (contentView == null) return;
        contentView.append(text);
        contentView.append("\n");
        int lines = contentView.getLineCount();
        if (lines > MAX_LINES && contentView.getLayout() != null) {
            int lineStart = contentView.getLayout().getLineStart(lines - MAX_LINES);
            lineStart = Math.max(0, lineStart);
            contentView.getEditableText().delete(0, lineStart);
        }
    }

    public final boolean passesLevel(String line) {
        // Index 0 accepts everything, including lines without the time and level prefix; at any
        // other index such lines are rejected.
        if (levelIndex <= 0 || line == null) return true; 
        Matcher m = LOG_LINE_PATTERN.matcher(line);
        if (!m.find()) return false;
        char l = m.group(2).charAt(0);
        int level;
        switch (l) {
            case 'V': level = 2; break;
            case 'D': level = 3; break;
            case 'I': level = 4; break;
            case 'W': level = 5; break;
            case 'E':
            // Fatal counts as error, and unknown letters count as verbose, so those lines pass
            // only at the lowest filter.
            case 'F': level = 6; break;
            default: level = 2; break;
        }
        // With levelIndex 3 (minimum 5), a "W/" line passes and an "I/" line does not.
        return level >= LEVELS[levelIndex];
    }

    public final void refresh() {
        if (stopButton != null && contentView != null && stateView != null) {
            // Disabled while the view resets; only the in-app branch below re-enables it within
            // this method.
            stopButton.setEnabled(false);
            contentView.setText("");
            stateView.setText(activity.getString(R.string.log_state_waiting));
        }
        // Stopping first ensures that at most one reader or forwarder is feeding the view.
        stopDump();
        capturing = true;
        if (sourceIndex == 1) {
            reader = new LogcatReader(
                    new Chunk(this),
                    new LogStatusSink(this)
            );
            reader.source = sourceIndex;
            int idx = levelIndex;
            // An out-of-range index is reset to 0 so that the LEVELS lookup cannot fail.
            if (idx < 0 || idx >= LEVELS.length) {
                levelIndex = 0;
                idx = 0;
            }
            reader.minPriority = LEVELS[idx];
            LogcatReader started = reader;
            // Locks the same object as stopDump, so the flags and thread are set consistently. The
            // running check means a second thread is never started for this reader.
            synchronized (started) {
                if (!started.running) {
                    started.running = true;
                    started.stopped = false;
                    started.thread = new Thread(new DispatchRunnable3(started, 21), "logcat-dump");
                    // A daemon thread does not keep the process alive if it is never stopped.
                    started.thread.setDaemon(true);
                    started.thread.start();
                }
            }
            return;
        }
        if (contentView != null) contentView.setText("");
        List<String> snapshot;
        // The copy is taken under the buffer's lock, while filtering and appending run on the copy
        // outside it, so writers wait only for the copy.
        synchronized (AppLog.LOCK) {
            snapshot = new ArrayList<>(AppLog.recentLines);
        }
        for (String line : snapshot) {
            if (passesLevel(line)) appendContentLine(line);
        }
        if (forwarder == null) forwarder = new MessageForwarder(this);
        // The forwarder is reused across refreshes, and the contains check keeps it registered
        // once so that new lines are not shown twice.
        if (!AppLog.listeners.contains(forwarder)) AppLog.listeners.add(forwarder);
        
        if (stateView != null) stateView.setText("已开启实时日志（应用内置缓冲）");
        if (stopButton != null) stopButton.setEnabled(true);
        
        if (scrollView == null) return;
        // Posted to the scroll view's queue, so it runs after the text appended above.
        scrollView.post(new DispatchRunnable3(this, 20));
    }

    /**
     * Only signals and interrupts the thread without waiting for it to end. It can be called when
     * nothing is running.
     */
    public final void stopDump() {
        if (reader != null) {
            synchronized (reader) {
                reader.stopped = true;
                reader.running = false;
                Thread thread = reader.thread;
                if (thread != null) {
                    thread.interrupt();
                }
            }
            reader = null;
        }
        // Removing a forwarder that was never registered changes nothing.
        if (forwarder != null) AppLog.listeners.remove(forwarder);
        capturing = false;
    }

    // The stop button: stops a running capture and shows the start state, or starts one.
    public final void toggleCapture() {
        if (!capturing) {
            refresh();
            if (stopButton != null) stopButton.setText("停止");
            return;
        }
        stopDump();
        // Shows the idle state and a start label, so the next press calls refresh again.
        if (stateView != null) stateView.setText(activity.getString(R.string.log_state_stopped));
        if (stopButton != null) {
            stopButton.setText(activity.getString(R.string.log_btn_start));
            stopButton.setBackgroundResource(R.drawable.bg_btn_primary);
            stopButton.setTextColor(Color.WHITE);
            stopButton.setEnabled(true);
        }
    }

    @Override
    public final void dismiss() {
        // Capture stops before the window goes away, so no reader or listener keeps appending to
        // its views. Any throwable from the base dismissal is swallowed.
        stopDump();
        if (sourceDialog != null && sourceDialog.isShowing()) sourceDialog.dismiss();
        if (levelDialog != null && levelDialog.isShowing()) levelDialog.dismiss();
        try {
            super.dismiss();
        } catch (Throwable ignore) {}
    }
    
    @Override
    public final void onCreate(Bundle bundle) {
        Context context = activity;
        super.onCreate(bundle);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.frag_log_view);
        try {
            Window w = getWindow();
            if (w != null) {
                w.setBackgroundDrawableResource(R.drawable.bg_dialog_panel);
                DisplayMetrics dm = context.getResources().getDisplayMetrics();
                // The window is sized to the screen: 1080×1920 pixels gives 950×1651, after the
                // casts truncate.
                w.setLayout((int)(dm.widthPixels * 0.88f), (int)(dm.heightPixels * 0.86f));
                
                View root = findViewById(R.id.log_root);
                if (root != null) root.setBackgroundColor(Color.TRANSPARENT);
            }
        } catch (Throwable t) {
            Logger.logError(t, new StringBuilder("setupWindow err: "), "LogViewDialog");
        }
        try {
            int tc = context.getResources().getColor(R.color.text_primary);
            ImageButton back = (ImageButton) findViewById(R.id.ib_left);
            if (back != null) {
                Drawable d = back.getDrawable();
                if (d != null) {
                    // Mutating gives this button its own drawable state, so the tint does not
                    // spread to other users of the same resource.
                    d = d.mutate();
                    d.setColorFilter(tc, PorterDuff.Mode.SRC_ATOP);
                    back.setImageDrawable(d);
                }
                back.setBackgroundResource(R.drawable.bg_btn_back_light);
            }
            TextView title = (TextView) findViewById(R.id.tv_title);
            if (title != null) title.setTextColor(tc);
        } catch (Throwable t) {
            Logger.logError(t, new StringBuilder("tintTitleBar err: "), "LogViewDialog");
        }
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        View back = (ImageButton) findViewById(R.id.ib_left);
        // Every control shares one handler class, and each gets a distinct integer code from 0 to
        // 5.
        if (back != null) back.setOnClickListener(new LogViewClickHandler(this, 0));
        TextView tvTitle = (TextView) findViewById(R.id.tv_title);
        if (tvTitle != null) tvTitle.setText(context.getString(R.string.log_view_title));
        sourceButton = (TextView) findViewById(R.id.log_source_btn);
        levelButton = (TextView) findViewById(R.id.log_level_btn);
        stateView = (TextView) findViewById(R.id.log_state);
        scrollView = (ScrollView) findViewById(R.id.log_scroll);
        contentView = (TextView) findViewById(R.id.log_content);
        stopButton = (TextView) findViewById(R.id.log_btn_stop);
        if (sourceButton != null) {
            sourceButton.setText(context.getString(R.string.log_source_app) + "  ▼");
            sourceButton.setOnClickListener(new LogViewClickHandler(this, 1));
        }
        if (levelButton != null) {
            levelButton.setText(LEVEL_NAMES[levelIndex]);
            levelButton.setOnClickListener(new LogViewClickHandler(this, 2));
        }
        if (stopButton != null) stopButton.setOnClickListener(new LogViewClickHandler(this, 3));
        View btnClear = findViewById(R.id.log_btn_clear);
        if (btnClear != null) btnClear.setOnClickListener(new LogViewClickHandler(this, 4));
        View btnDownload = findViewById(R.id.log_btn_download);
        if (btnDownload != null) btnDownload.setOnClickListener(new LogViewClickHandler(this, 5));
        // The dialog opens idle; capture begins only when the stop button is pressed and
        // toggleCapture calls refresh.
        if (stopButton != null) {
            stopButton.setText(context.getString(R.string.log_btn_start));
            stopButton.setBackgroundResource(R.drawable.bg_btn_primary);
            stopButton.setTextColor(Color.WHITE);
        }
        if (stateView != null) stateView.setText(context.getString(R.string.log_state_stopped));
    }
}
