package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.AudioRouting;
import android.util.Log;
import android.view.Display;
import android.view.Surface;
import android.view.View;
import android.widget.LinearLayout;

import com.evvelin.xcertplay.AdbClusterActivity;
import com.evvelin.xcertplay.CarPlayHostActivity;

import java.util.UUID;
import java.util.concurrent.CompletableFuture;

/**
 * A runnable whose work is chosen by kind; first and second hold what that kind needs:
 * 0 finds the cluster display for an AdbClusterActivity (off the UI thread) and hands the result
 * to the activity on the UI thread; 2 completes a future with whether the car supports ambient
 * lighting; 9 records the device an audio track is routed to; 13 cancels a work id; 21 keeps the
 * navigation snapshot for the cluster and, with a route, shows the cluster; 26 sets the cluster
 * map surface; 27 shows a now-playing track's artwork; 30 audits a laid-out settings card;
 * 3 (a track's raw artwork for the phone connection) is only logged.
 */
public final class DispatchRunnable4 implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;

    public DispatchRunnable4(Object first, int kind, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = null;
    }

    /** Kind 30: run once the card is laid out. */
    public DispatchRunnable4(LinearLayout card, RowHolder row, ConfigItem item) {
        this.kind = 30;
        this.first = card;
        this.second = row;
        this.third = item;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                AdbClusterActivity activity = (AdbClusterActivity) this.first;
                // The display id is the output; exit code 1 when no cluster display is found.
                Display display = VehicleDisplayHelper.findDisplayForTheme(activity);
                String output = display != null ? String.valueOf(display.getDisplayId()) : null;
                Integer exitCode = Integer.valueOf(display != null ? 0 : 1);
                activity.runOnUiThread(new DispatchRunnable5(activity, output, exitCode, 0));
                return;
            }
            case 2:
                ((CompletableFuture) this.first).complete(Boolean.valueOf(AmbientSettingsSource.isSupported((Context) this.second)));
                return;
            case 9: {
                RoutingChangeHolder holder = (RoutingChangeHolder) this.first;
                // A change that arrives after the listener was removed is ignored.
                if (holder.routingListener != null) {
                    holder.routedDevice = ((AudioRouting) this.second).getRoutedDevice();
                }
                return;
            }
            case 13:
                DbOps.cancelWork((WorkManagerHandle) this.first, ((UUID) this.second).toString());
                return;
            case 21: {
                CarPlayHostActivity host = (CarPlayHostActivity) this.first;
                NavSnapshot snapshot = (NavSnapshot) this.second;
                DiPlayState.pendingState = snapshot;
                if (snapshot != null) {
                    host.updateClusterDisplay();
                }
                return;
            }
            case 26:
                ((CarPlayHostActivity) this.first).setClusterSurface((Surface) this.second);
                return;
            case 30: {
                // The card's layout as it came out, for the config audit log.
                View card = (View) this.first;
                RowHolder row = (RowHolder) this.second;
                ConfigItem item = (ConfigItem) this.third;
                View hint = (View) row.hintView;
                Logger.traceError("CfgAudit", "[CFG-VIEW] " + item.key + " card=" + card.getWidth() + "x" + card.getHeight()
                        + " button=" + hint.getWidth() + "x" + hint.getHeight() + " shown=" + hint.isShown());
                return;
            }
            case 3: {
                // A track's raw artwork for the phone connection: Connection2 has no member that
                // takes it yet, so it is only logged.
                byte[] raw = (byte[]) this.second;
                Log.w("DiPlay-NowPlaying", "artwork of " + (raw != null ? raw.length : 0) + " bytes not passed to the connection");
                return;
            }
            case 27: {
                // The now-playing track's artwork is shown with the info already published.
                NowPlayingState current = NowPlayingRegistry.current;
                NowPlayingRegistry.update(new NowPlayingState(current.info, (Bitmap) this.second));
                return;
            }
        }
    }
}
