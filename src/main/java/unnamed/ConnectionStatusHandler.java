/*
 * Applies connection-module status messages to UnifiedMainActivity on the given looper, dropping
 * any whose generation differs from the activity's requestCounter. What 3 reports a selected
 * phone, 4 a wait for the module to finish and 5 a module that failed to start; other codes are
 * ignored.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.ralbetia.app.UnifiedMainActivity;

public final class ConnectionStatusHandler extends Handler {
    public final UnifiedMainActivity activity;
    /**
     * Compared with requestCounter on every message; any mismatch drops the message unread.
     */
    public final int generation;

    public ConnectionStatusHandler(UnifiedMainActivity activity, Looper looper, int generation) {
        super(looper);
        this.activity = activity;
        this.generation = generation;
    }

    @Override
    public final void handleMessage(Message message) {
        UnifiedMainActivity activity = this.activity;
        // Ignore messages from an outdated request.
        if(this.generation != activity.requestCounter) {
            return;
        }

        int what = message.what;
        if(what != 3) {
            if(what != 4) {
                if(what != 5) {
                    return;
                }

                activity.connecting = false;
                activity.bindFailed = true;
                activity.idleHint.setText("连接模块无法启动，可能仍有旧模式占用资源。请重试释放。");
                activity.updateControls();
                return;
            }

            activity.replyPending = true;
            // getBoolean yields false when the clean key is absent.
            activity.selectPending = message.getData().getBoolean("clean");
            activity.idleHint.setText("等待连接模块结束…");
            return;
        }

        // The timeout is removed first so it cannot fire after this result.
        activity.handler.removeCallbacks(activity.timeoutAction);
        activity.connecting = false;
        activity.bindFailed = false;
        // A pending release disconnects instead of showing the selection.
        if(activity.releasing) {
            activity.disconnect();
            return;
        }

        activity.idleHint.setText("apple".equals(activity.mode) ? "苹果手机已选择" : "安卓手机已选择");
        activity.updateControls();
        if(activity.returnHome) {
            activity.openTargetApp();
        }
    }
}
