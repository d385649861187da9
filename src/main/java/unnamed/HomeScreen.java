package unnamed;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralbetia.app.R;

import java.util.Timer;

/**
 * The Android side's home screen while no phone is shown: the connection progress, and the error
 * panel (icon, message, hint) that MessageDispatcher type 4 fills in per status code. A connect
 * attempt that reports no progress within timeoutMillis ends through TimerTaskHandler kind 0.
 */
public final class HomeScreen extends BaseFragment {
    public static HomeScreen instance;
    /** The connect timeout; status 1013 raises it to 60 s. */
    public static int timeoutMillis = 30000;

    /** Prefs key of the chosen connection mode: 0 automatic, 1 USB only, 2 Wi-Fi only. */
    public static final String CONN_MODE_KEY = "CONNECT_MODE";
    public static final String[] CONN_MODE_NAMES = {"自动", "USB 连接", "无线连接"};

    public final MessageDispatcher messageHandler = new MessageDispatcher(this, 4);
    public Timer connectTimer;
    public ConnectProgressView progressView;
    public TextView progressLabel;
    public View errorPanel;
    public ImageView iconView;
    public TextView messageText;
    public View hintView;
    /** Shows the connection mode in use. */
    public TextView connection;

    public static HomeScreen getInstance() {
        if (!isValid(instance)) {
            instance = new HomeScreen();
        }
        return instance;
    }

    public static int currentConnMode() {
        int mode = Prefs.getInstance().getInt(0, CONN_MODE_KEY);
        return mode < 0 || mode > 2 ? 0 : mode;
    }

    /** Stores the mode and points the next connection at its link: 5 Wi-Fi, 2 USB accessory. */
    public static void applyConnMode(int mode) {
        Prefs.getInstance().putInt(mode, CONN_MODE_KEY);
        ConnectClient.setMode(mode == 2 ? 5 : 2);
    }

    /** A phone is attached as a USB accessory and its session is up. */
    public static boolean isAoaConnected() {
        return ConnectManager.connectMode == 2 && ConnectClient.getInstance().connected;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        super.onCreateView(inflater, container, bundle);
        float density = getContext().getResources().getDisplayMetrics().density;
        FrameLayout root = new FrameLayout(getContext());
        root.setBackgroundColor(0xFF101418);
        LinearLayout column = new LinearLayout(getContext());
        column.setOrientation(LinearLayout.VERTICAL);
        column.setGravity(Gravity.CENTER_HORIZONTAL);
        int pad = (int) (24 * density);
        column.setPadding(pad, pad, pad, pad);

        connection = new TextView(getContext());
        connection.setTextSize(16);
        column.addView(connection);

        progressLabel = new TextView(getContext());
        progressLabel.setText("正在连接手机…");
        column.addView(progressLabel);
        progressView = new ConnectProgressView(getContext());
        column.addView(progressView, new LinearLayout.LayoutParams((int) (320 * density), ViewGroup.LayoutParams.WRAP_CONTENT));

        LinearLayout panel = new LinearLayout(getContext());
        panel.setOrientation(LinearLayout.VERTICAL);
        panel.setGravity(Gravity.CENTER_HORIZONTAL);
        iconView = new ImageView(getContext());
        panel.addView(iconView, new LinearLayout.LayoutParams((int) (96 * density), (int) (96 * density)));
        messageText = new TextView(getContext());
        messageText.setTextSize(18);
        // The panel and its texts take their own width: at the default full width the
        // wrap-content column shrank to its label and cut them.
        panel.addView(messageText, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        TextView hint = new TextView(getContext());
        hint.setText("请检查数据线，并在手机上允许 USB 调试后重新插入");
        hintView = hint;
        panel.addView(hint, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        errorPanel = panel;
        column.addView(panel, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        root.addView(column, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        TextView settings = new TextView(getContext());
        settings.setText("设置");
        settings.setTextSize(18);
        settings.setPadding(pad, pad, pad, pad);
        settings.setOnClickListener(v -> {
            if (fragmentHostRef != null) {
                fragmentHostRef.show(SettingMainFragment.getInstance());
            }
        });
        root.addView(settings, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
        rootView = root;
        contentView = root;
        ErrorReporter.register(messageHandler);
        show();
        return root;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        ErrorReporter.unregister(messageHandler);
        messageHandler.removeCallbacksAndMessages(null);
        stopTimeout();
        if (instance == this) {
            instance = null;
        }
    }

    /** The idle home: no attempt running, the wired connection hint shown. */
    public final void show() {
        stopTimeout();
        if (progressView == null) {
            return;
        }
        if (isAoaConnected()) {
            refreshAoaView();
            return;
        }
        updateState(currentConnMode());
        progressView.setVisibility(View.GONE);
        progressLabel.setVisibility(View.GONE);
        errorPanel.setVisibility(View.VISIBLE);
        hintView.setVisibility(View.VISIBLE);
        messageText.setText("请用数据线连接安卓手机");
        iconView.setImageDrawable(getContext().getDrawable(R.drawable.ic_connected_wired));
    }

    public final void updateState(int mode) {
        if (connection != null) {
            connection.setText("连接方式：" + CONN_MODE_NAMES[mode < 0 || mode > 2 ? 0 : mode]);
        }
    }

    /** The phone is attached over USB: the panel says so and the progress goes away. */
    public final void refreshAoaView() {
        if (progressView == null) {
            return;
        }
        stopTimeout();
        progressView.setVisibility(View.GONE);
        progressLabel.setVisibility(View.GONE);
        errorPanel.setVisibility(View.VISIBLE);
        hintView.setVisibility(View.INVISIBLE);
        messageText.setText("手机已通过 USB 连接");
        iconView.setImageDrawable(getContext().getDrawable(R.drawable.ic_connected_wired));
    }

    /** Status 1 (no hint view to show): back to the idle home. */
    public final void showFallback() {
        show();
    }

    public final synchronized void startTimeout() {
        stopTimeout();
        connectTimer = new Timer("ConnectTimeout");
        connectTimer.schedule(new TimerTaskHandler(this, 0), timeoutMillis);
        if (progressLabel != null) {
            progressLabel.setVisibility(View.VISIBLE);
        }
    }

    public final synchronized void stopTimeout() {
        Timer timer = connectTimer;
        connectTimer = null;
        if (timer != null) {
            timer.cancel();
        }
    }

    /**
     * The timer fired (on its own thread) after status 1011 was reported, which shows the
     * timeout on the panel: the timer is done with.
     */
    public final void onConnectTimeout() {
        stopTimeout();
    }
}
