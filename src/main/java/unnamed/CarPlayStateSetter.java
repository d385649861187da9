/*
 * Routes a single value into one piece of CarPlayHostActivity state, then runs the refresh that
 * piece needs. Most branches cast the argument, null-check it, store it in a host field and redraw
 * info text, mode views or system UI. The hotspot and Wi-Fi text branches also hide an error view,
 * so a stale message disappears once the user edits. The surface and snapshot branches pass work
 * to the host's UI thread, and the last branch performs a full day/night theme switch. The host is
 * shared mutable state, and each instance only touches the fields its mode selects.
 */
package unnamed;

import android.content.res.Configuration;
import android.view.Surface;
import android.view.View;
import android.widget.EditText;

import com.evvelin.xcertplay.CarPlayHostActivity;

/**
 * One callback type serves many host setters: mode picks the branch, and every branch returns
 * Unit.INSTANCE.
 */
public final class CarPlayStateSetter
implements UnaryFunction {
    /**
     * Fixed at construction and picks which host field invoke writes. Values 0 to 28 have their
     * own branch, and any other value falls to the day/night branch.
     */
    public final int mode;
    public final CarPlayHostActivity host;

    /**
     * Each instance is bound to one host and one mode, so wiring up several settings needs a
     * separate instance for each.
     */
    public CarPlayStateSetter(CarPlayHostActivity activity, int mode) {
        this.mode = mode;
        this.host = activity;
    }

    @Override
    public final Object invoke(Object value) {
        int mode = this.mode;
        Unit unit = Unit.INSTANCE;
        CarPlayHostActivity host = this.host;
        switch (mode) {
            case 0: {
                // The Integer cast and the assignment to an int field throw if value is null or
                // another type; the Boolean branches below behave the same way.
                host.frameRate = (Integer)value;
                host.updateInfoText();
                return unit;
            }
            case 1: {
                CarPlayMediaSink sink = (CarPlayMediaSink)value;
                // getClass() here only forces a NullPointerException on a null argument before the
                // host field is overwritten; later branches repeat this pattern.
                sink.getClass();
                host.physicalSizeBasis = sink;
                host.updateInfoText();
                return unit;
            }
            case 2: {
                MfiTarget target = (MfiTarget)value;
                target.getClass();
                // Compared by reference: re-selecting the current target changes nothing and logs
                // nothing, so the diagnostic line appears only on a real change.
                if (host.connectionType != target) {
                    host.connectionType = target;
                    host.updateModeViews();
                    host.logDiagnostic("MFI target: " + host.connectionTypeLabel(target) + "; applies when settings close");
                }
                return unit;
            }
            case 3: {
                EditText field = (EditText)value;
                field.getClass();
                host.i2cPathInput = field;
                return unit;
            }
            case 4: {
                String text = (String)value;
                text.getClass();
                host.i2cDevicePath = text;
                // Entering a new path clears any shown error; a null errorView is skipped.
                View errorView = host.errorView;
                if (errorView != null) {
                    errorView.setVisibility(View.GONE);
                }
                return unit;
            }
            case 5: {
                EditText field = (EditText)value;
                field.getClass();
                host.portInput = field;
                return unit;
            }
            case 6: {
                String text = (String)value;
                text.getClass();
                host.friendlyName = text;
                return unit;
            }
            case 7: {
                EditText field = (EditText)value;
                field.getClass();
                host.nameInput = field;
                return unit;
            }
            case 8: {
                String text = (String)value;
                text.getClass();
                host.authToken = text;
                return unit;
            }
            case 9: {
                host.debugLogsEnabled = ((Boolean)value).booleanValue();
                // Logged after the flag is stored, so the message reports the new state: true
                // gives "Debug logs enabled".
                StringBuilder sb = new StringBuilder("Debug logs ");
                boolean enabled = host.debugLogsEnabled;
                String state = enabled ? "enabled" : "disabled";
                host.logDiagnostic(sb.append(state).toString());
                host.updateEmptyState();
                return unit;
            }
            case 10: {
                host.safeAreaDrawOutside = (Boolean)value;
                host.updateInfoText();
                return unit;
            }
            case 11: {
                host.connected = (Boolean)value;
                host.refreshInfoLabel();
                host.updateInfoText();
                return unit;
            }
            case 12: {
                String text = (String)value;
                text.getClass();
                host.manufacturer = text;
                host.updateInfoText();
                return unit;
            }
            case 13: {
                String text = (String)value;
                text.getClass();
                host.model = text;
                host.updateInfoText();
                return unit;
            }
            case 14: {
                String text = (String)value;
                text.getClass();
                host.deviceIdentifier = text;
                host.updateInfoText();
                return unit;
            }
            case 15: {
                host.defaultEnabled = (Boolean)value;
                // Both system UI flags trigger the same two steps: reapply the system UI, then
                // schedule a relayout.
                host.updateSystemUi();
                host.scheduleRelayout();
                return unit;
            }
            case 16: {
                host.autoStart = (Boolean)value;
                host.updateSystemUi();
                host.scheduleRelayout();
                return unit;
            }
            case 17: {
                String text = (String)value;
                text.getClass();
                host.hotspotSsid = text;
                // Every hotspot field edit (cases 17 to 21) hides bottomView if it exists.
                View view = host.bottomView;
                if (view != null) {
                    view.setVisibility(View.GONE);
                }
                return unit;
            }
            case 18: {
                CarPlaySettings settings = (CarPlaySettings)value;
                settings.getClass();
                host.hotspotBand = settings;
                View view = host.bottomView;
                if (view != null) {
                    view.setVisibility(View.GONE);
                }
                return unit;
            }
            case 19: {
                String text = (String)value;
                text.getClass();
                Integer parsed = TextUtilsKt.parseIntOrNull(10, text);
                // When the helper returns null, frameCount becomes -1 rather than keeping its old
                // value; if it returns 30, frameCount is 30.
                host.frameCount = parsed != null ? parsed.intValue() : -1;
                View view = host.bottomView;
                if (view != null) {
                    view.setVisibility(View.GONE);
                }
                return unit;
            }
            case 20: {
                String text = (String)value;
                text.getClass();
                host.hostName = text;
                View view = host.bottomView;
                if (view != null) {
                    view.setVisibility(View.GONE);
                }
                return unit;
            }
            case 21: {
                CarPlayDisplay display = (CarPlayDisplay)value;
                display.getClass();
                host.hotspotConfig = display;
                View view = host.bottomView;
                if (view != null) {
                    view.setVisibility(View.GONE);
                }
                return unit;
            }
            case 22: {
                String text = (String)value;
                text.getClass();
                host.existingWifiSsid = text;
                // Both existing-Wi-Fi fields share existingWifiErrorView, so editing either one
                // clears the error.
                View view = host.existingWifiErrorView;
                if (view != null) {
                    view.setVisibility(View.GONE);
                }
                return unit;
            }
            case 23: {
                String text = (String)value;
                text.getClass();
                host.existingWifiPassword = text;
                View view = host.existingWifiErrorView;
                if (view != null) {
                    view.setVisibility(View.GONE);
                }
                return unit;
            }
            case 24: {
                Surface surface = (Surface)value;
                surface.getClass();
                // The surface is detached from clusterController under two ids, 110 then 111. The
                // field is read again before the second call, so a controller cleared in between
                // is skipped.
                SessionManager session1 = host.clusterController;
                if (session1 != null) {
                    session1.detachSurface(110, surface);
                }
                if ((session1 = host.clusterController) != null) {
                    session1.detachSurface(111, surface);
                }
                return unit;
            }
            case 25: {
                NavSnapshot snapshot = (NavSnapshot)value;
                // runOnUiThread runs the task at once when already on the UI thread and queues it
                // otherwise; this branch does not null-check the snapshot.
                host.runOnUiThread(new DispatchRunnable4(host, 21, snapshot));
                return unit;
            }
            case 26: {
                Surface surface = (Surface)value;
                // Unlike case 27, this calls setClusterSurface directly on the current thread.
                host.setClusterSurface(surface);
                return unit;
            }
            case 27: {
                Surface surface = (Surface)value;
                host.runOnUiThread(new DispatchRunnable4(host, 26, surface));
                return unit;
            }
            case 28: {
                ValueProvider3 provider = (ValueProvider3)value;
                provider.getClass();
                // The disconnect task runs on the UI thread with the provider as its input.
                host.runOnUiThread(new DisconnectTask(host, provider, 0));
                return unit;
            }
            case 29:
            default: {
                // Also reached for any unknown mode; a non-Boolean value throws a
                // ClassCastException here.
                boolean night = ((Boolean)value).booleanValue();
                host.nightModeActive = night;
                // Activity state is only forwarded while audioMuted is set.
                if (host.audioMuted) {
                    CarPlayStateHolder.setActivityState(host, night);
                }
                // Theme, layout options and card theme are reapplied in this order before logging,
                // so the log line follows a finished switch.
                host.applyTheme();
                host.layoutOptions.refresh();
                host.applyCardTheme();
                String modeName = night ? "night" : "day";
                host.logDiagnostic("CarPlay switched to " + modeName + " mode");
                ChannelAction phase = host.currentMode2;
                // The current configuration is logged together with currentMode2, and that same
                // field is then passed on as the theme request.
                Configuration configuration = host.getResources().getConfiguration();
                configuration.getClass();
                host.logThemeSample(phase, configuration);
                host.applyThemeRequest(host.currentMode2);
                return unit;
            }
        }
    }
}
