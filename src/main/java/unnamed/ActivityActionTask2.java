package unnamed;

import android.content.Intent;

import com.ralbetia.app.AboutActivity;
import com.ralbetia.app.UnifiedMainActivity;

/**
 * The launcher's actions. Kind 0: the connection timeout; 1: open About; 2: select the Apple
 * phone; 3: select the Android phone; 4: disconnect.
 */
public final class ActivityActionTask2 implements Runnable {
    public final UnifiedMainActivity activity;
    public final int kind;

    public ActivityActionTask2(UnifiedMainActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void run() {
        UnifiedMainActivity activity = this.activity;
        switch (this.kind) {
            case 0:
                // The attempt ends as failed: a late reply from it is ignored, and the cards stay
                // disabled until the user retries the release.
                activity.handler.removeCallbacks(activity.timeoutAction);
                activity.requestCounter++;
                activity.connecting = false;
                activity.awaitingDisconnect = false;
                activity.bindFailed = true;
                activity.idleHint.setText("连接模块无响应，请重试释放。");
                activity.updateControls();
                return;
            case 1:
                activity.startActivity(new Intent(activity, AboutActivity.class));
                return;
            case 2:
                activity.selectMode("apple");
                return;
            case 3:
                activity.selectMode("android");
                return;
            case 4:
                activity.disconnect();
                return;
            default:
                throw new IllegalStateException("ActivityActionTask2 kind " + this.kind);
        }
    }
}
