/*
 * Runs on the activity's handler in one of two modes. Mode 0 is a single check: if a quiet
 * reconnect is still pending, it gives up on it, shows the home screen and resets the connection
 * manager. Any other mode refreshes the fps and bandwidth overlays from the session and speed
 * statistics. It then posts itself again after 1000 ms, so the overlay keeps updating for as long
 * as the handler runs it.
 */
package unnamed;

import android.view.View;

import com.baidu.carlifevehicle.CarlifeActivity;

public final class OverlayUpdateTask implements Runnable {
    public final int mode;
    public final CarlifeActivity activity;
    public OverlayUpdateTask(CarlifeActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }
    @Override
    public final void run() {
        FragmentHost holder;
        switch (this.mode) {
            case 0:
                // Mode 0 does nothing if the flag was already cleared before this runs.
                if (CarlifeActivity.quietReconnectPending) {
                    AppLog.error("CarlifeActivity", "AOA quiet reconnect timeout, fallback to idle home");
                    CarlifeActivity.quietReconnectPending = false;
                    // The holder may be null, and then only the HomeScreen instance is shown.
                    holder = this.activity.formatHolder;
                    if (holder != null) {
                        holder.show(HomeScreen.getInstance());
                    }
                    HomeScreen.getInstance().show();
                    AoaConnectManager.getInstance().reset();
                }
                break;
            default:
                // Any failure while updating the overlays is caught, so the delayed repost still
                // happens and the loop survives.
                try {
                    int fps = SessionStats.getInstance().videoFps;
                    boolean connected = ConnectClient.getInstance().connected;
                    if (this.activity.fpsView != null) {
                        boolean enabled = VehicleAudioState.isFrameOverlayEnabled();
                        this.activity.fpsView.setVisibility(enabled ? View.VISIBLE : View.GONE);
                        if (enabled) {
                            // For example, 30 gives "30 fps", and 0 or a negative value gives "--
                            // fps".
                            CharSequence text = fps > 0 ? fps + " fps" : "-- fps";
                            if (this.activity.renderView != null) {
                                // Only in render mode 2 is the render view's own rate appended,
                                // for example "30 fps / GL 60", or "/ GL --" when it is not
                                // positive.
                                if (CarlifeActivity.getRenderMode() == 2) {
                                    int renderFps = this.activity.renderView.getRenderFps();

                                    text = text + " / GL " + (renderFps > 0 ? renderFps : "--");
                                }
                            }
                            this.activity.fpsView.setText(text);
                        }
                    }
                    // Sampling runs on every tick even when neither view exists, which keeps
                    // SpeedMonitor's tier and averages current.
                    SpeedMonitor.sample(fps, connected);
                    if (this.activity.speedView != null) {
                        CharSequence text;
                        boolean enabled = VehicleAudioState.isBandwidthOverlayEnabled();
                        this.activity.speedView.setVisibility(enabled ? View.VISIBLE : View.GONE);
                        if (enabled) {
                            boolean slow;
                            int tier = SpeedMonitor.speedTier;
                            StringBuilder stringBuilder = new StringBuilder();
                            // While disconnected, both speed figures show placeholders instead of
                            // formatted speeds.
                            String speedInfo = !connected ? "\u2193 --  \u2191 --" : "\u2193 " + SpeedMonitor.formatSpeed(SpeedMonitor.downloadSpeed) + "  \u2191 " + SpeedMonitor.formatSpeed(SpeedMonitor.uploadSpeed);
                            stringBuilder = stringBuilder.append(speedInfo).append("  ");
                            // The link counts as slow only when the average is strictly between 0
                            // and 61440. For example, 30000 is slow, while 0 or 61440 is not.
                            if (SpeedMonitor.averageSpeed <= 0L || SpeedMonitor.averageSpeed >= 61440L) {
                                slow = false;
                            } else {
                                slow = true;
                            }
                            // Tiers 0 to 2 each choose one of two labels by the slow flag. Any
                            // other tier chooses its label by connection state and whether a
                            // sample has been seen.
                            switch (tier) {
                                case 0:
                                    if (slow) {
                                        text = "\u4f18(\u9759\u6b62)";
                                        break;
                                    }
                                    text = "\u4f18";
                                    break;
                                case 1:
                                    if (slow) {
                                        text = "\u826f(\u9759\u6b62)";
                                        break;
                                    }
                                    text = "\u826f";
                                    break;
                                case 2:
                                    if (slow) {
                                        text = "\u5dee(\u5582\u4e0d\u9971)";
                                        break;
                                    }
                                    text = "\u5dee(\u89e3\u7801\u6162)";
                                    break;
                                default:
                                    text = !connected ? "\u672a\u8fde\u63a5" : (SpeedMonitor.hasSample ? "\u9759\u6b62" : "\u5f85\u51fa\u56fe");
                                    break;
                            }
                            stringBuilder = stringBuilder.append(text);
                            this.activity.speedView.setText(stringBuilder.toString());
                            // The colour follows the same tiers, and any tier other than 0, 1 or 2
                            // gets the last value.
                            this.activity.speedView.setTextColor(tier == 0 ? -12599457 : (tier == 1 ? -16051 : (tier == 2 ? -1812404 : -5197648)));
                        }
                    }
                } catch (Throwable e) {
                    Logger.logError(e, new StringBuilder("frame rate overlay err: "), "CarlifeActivity");
                }
                this.activity.handler.postDelayed(this, 1000L);
                break;
        }
    }
}
