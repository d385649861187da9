package com.evvelin.xcertplay;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.Surface;
import android.view.WindowManager;
import android.widget.FrameLayout;

import java.lang.ref.WeakReference;

import unnamed.DiPlayState;
import unnamed.HostTask;
import unnamed.OverlayTextureView;
import unnamed.SafeAreaRect;
import unnamed.TaskDispatcher3;

/**
 * The screen on the instrument cluster, started over ADB on the cluster's display with the launch
 * token as the "token" extra. It shows an OverlayTextureView whose Surface it publishes to
 * DiPlayState (TaskDispatcher3 case 2), keeps FLAG_SECURE and the content rectangle as DiPlayState
 * holds them, and reports the display it runs on as DiPlayState.launchState.
 */
public final class AdbClusterActivity extends Activity {
    public static final String EXTRA_TOKEN = "token";

    public Surface surface;
    public FrameLayout root;
    public OverlayTextureView textureView;
    public String token;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.token = getIntent().getStringExtra(EXTRA_TOKEN);
        DiPlayState.clusterActivity = new WeakReference<>(this);
        this.root = new FrameLayout(this);
        this.root.setBackgroundColor(0xFF000000);
        this.textureView = new OverlayTextureView(this, null, new TaskDispatcher3(this, 2));
        this.root.addView(this.textureView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        setContentView(this.root);
        applySecureFlag();
        // Once laid out, the content is placed and the display is checked (HostTask kind 0).
        this.root.addOnLayoutChangeListener((view, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) -> applyLayout());
        this.root.post(new HostTask(this.root, false, this, this.token, 0));
    }

    /** Keeps the window out of screenshots and recordings while DiPlayState asks for it. */
    public final void applySecureFlag() {
        if (DiPlayState.secure) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
        } else {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_SECURE);
        }
    }

    /** Places the content in DiPlayState.layout (in 1920x720 space), or over the whole screen. */
    public final void applyLayout() {
        if (this.root == null || this.textureView == null) {
            return;
        }
        int width = this.root.getWidth();
        int height = this.root.getHeight();
        SafeAreaRect layout = DiPlayState.layout;
        FrameLayout.LayoutParams params;
        if (layout == null || width <= 0 || height <= 0) {
            params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        } else {
            float sx = width / 1920f;
            float sy = height / 720f;
            params = new FrameLayout.LayoutParams(Math.max(1, Math.round((layout.right - layout.left) * sx)),
                    Math.max(1, Math.round((layout.bottom - layout.top) * sy)));
            params.leftMargin = Math.round(layout.left * sx);
            params.topMargin = Math.round(layout.top * sy);
        }
        FrameLayout.LayoutParams current = (FrameLayout.LayoutParams) this.textureView.getLayoutParams();
        if (current == null || current.width != params.width || current.height != params.height
                || current.leftMargin != params.leftMargin || current.topMargin != params.topMargin) {
            this.textureView.setLayoutParams(params);
        }
    }

    /** Runs on displayId: recorded as the launch state when this is the launch DiPlayState waits for. */
    public final void showOnDisplay(int displayId, String launchToken) {
        if (launchToken != null && launchToken.equals(DiPlayState.launchToken)) {
            DiPlayState.launchState = displayId;
            Log.i("DiPlay-Cluster", "cluster screen on display " + displayId);
        } else {
            Log.w("DiPlay-Cluster", "stale cluster launch; closing");
            finish();
        }
    }

    /** The display check's result: exit code 0 and the display id as output. */
    public final void handleResult(int exitCode, String output) {
        int displayId = -1;
        if (exitCode == 0 && output != null) {
            try {
                displayId = Integer.parseInt(output.trim());
            } catch (NumberFormatException ignored) {
                // Not a display id.
            }
        }
        if (displayId > 0) {
            showOnDisplay(displayId, this.token);
        } else {
            Log.w("DiPlay-Cluster", "cluster display check failed exit=" + exitCode + " output=" + output);
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        if (this.textureView != null) {
            this.textureView.close();
        }
        if (DiPlayState.clusterActivity.get() == this) {
            DiPlayState.clusterActivity.clear();
        }
        super.onDestroy();
    }
}
