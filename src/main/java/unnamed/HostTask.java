/*
 * Runnable that carries one of four jobs, chosen by kind, with its inputs in three untyped fields
 * that run casts back per kind. Kind 0 shows a target on the frame layout's display or checks
 * displays on a background thread; kind 1 sends a map zoom request over an AirPlay connection;
 * kind 2 applies dark or light mode and logs a diagnostic; kind 3 runs a series of steps sharing
 * one AtomicBoolean and passes its final value to a callback. The dedicated constructors fix kind
 * at 1 and 3; the general one takes kind from the caller.
 */
package unnamed;

import android.app.Activity;
import android.util.Log;
import android.view.Display;
import android.widget.FrameLayout;

import com.evvelin.xcertplay.AdbClusterActivity;
import com.evvelin.xcertplay.CarPlayHostActivity;
import com.ralbetia.app.AndroidRuntimeService;

import java.util.concurrent.atomic.AtomicBoolean;

public final class HostTask implements Runnable {
    public final int kind;
    public final Object first, second, third;
    public final boolean flag;

    /**
     * General constructor, used for kinds 0 and 2: the field types must match what run casts for
     * that kind, or run throws ClassCastException.
     */
    public HostTask(Object first, boolean flag, Activity activity, Object third, int kind) {
        this.kind = kind;
        this.first = first;
        this.flag = flag;
        this.second = activity;
        this.third = third;
    }

    public HostTask(Connection2 connection, AirPlayConnection airPlayConnection, ConnectionKey key, boolean flag) {
        this.kind = 1;
        this.first = connection;
        this.second = airPlayConnection;
        this.third = key;
        this.flag = flag;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        Object third = this.third;
        Object second = this.second;
        Object first = this.first;
        // Any kind other than 0, 1 or 2 falls to the default branch, which expects the kind 3
        // field types.
        switch (kind) {
            case 0:
                FrameLayout frameLayout = (FrameLayout) first;
                boolean forceCheck = this.flag;
                AdbClusterActivity adbClusterActivity = (AdbClusterActivity) second;
                String target = (String) third;
                Display display = frameLayout.getDisplay();
                // getDisplay returns null while the view is detached, which becomes -1 here.
                int displayId = display != null ? display.getDisplayId() : -1;
                // An id of 0 or less (detached, or 0, the default display) or a forced check
                // defers the choice to a new thread named cluster-display-check; a positive id
                // shows the target at once.
                if (displayId <= 0 || forceCheck) {
                    new Thread(new DispatchRunnable4(adbClusterActivity, 0, target), "cluster-display-check").start();
                    return;
                } else {
                    adbClusterActivity.showOnDisplay(displayId, target);
                    return;
                }
            case 1:
                Connection2 connection = (Connection2) first;
                AirPlayConnection airPlayConnection = (AirPlayConnection) second;
                ConnectionKey key = (ConnectionKey) third;
                boolean flagValue = this.flag;
                // Sends only while this connection is still the active one, the key is unchanged
                // and at least one session is open; a task queued before any of these changed does
                // nothing.
                if (connection.activeConnection == airPlayConnection && ObjectEquality.areEqual(connection.currentKey(), key) && airPlayConnection.sessionCount > 0) {
                    // zoomDirection is 0 when flag is true and 1 when it is false.
                    airPlayConnection.send(MapUtils.linkedMapOf(new EdgeDistance("type", "changeMapZoomLevel"), new EdgeDistance("params", MapUtils.linkedMapOf(new EdgeDistance("uuid", "b7e6c5a0-2222-4000-8000-000000000002"), new EdgeDistance("zoomDirection", Integer.valueOf(!flagValue ? 1 : 0))))));
                    return;
                }
                return;
            case 2:
                AirPlayConnection themeConnection = (AirPlayConnection) first;
                boolean dark = this.flag;
                CarPlayHostActivity hostActivity = (CarPlayHostActivity) second;
                ChannelAction channelAction = (ChannelAction) third;
                String theme = "light";
                try {
                    boolean written;
                    // Setting darkMode and writing the command under the connection's lock keeps
                    // another writer from slipping between the two; the result says whether the
                    // command was written.
                    synchronized (themeConnection.lock) {
                        themeConnection.darkMode = dark;
                        written = themeConnection.writeThemeCommand();
                    }
                    StringBuilder diagnostic = new StringBuilder("THEME_DIAGNOSTIC send source=");
                    diagnostic.append(channelAction.wireName);
                    diagnostic.append(" applied=");
                    if (dark) {
                        theme = "dark";
                    }
                    diagnostic.append(theme);
                    diagnostic.append(" commandWritten=");
                    diagnostic.append(written);
                    hostActivity.logDiagnostic(diagnostic.toString());
                    StringBuilder message = new StringBuilder("AirPlay dark mode=");
                    if (dark) {
                        theme = "dark";
                    }
                    message.append(theme);
                    message.append(" eventChannelReady=");
                    message.append(written);
                    Log.i("xcertplay-usb", message.toString());
                    return;
                } catch (Throwable th) {
                    // On failure only the exception's simple class name is logged, passed through
                    // StringSearch.take with 64 and filtered to letters, digits, '_' and '$';
                    // IllegalStateException passes unchanged, while an anonymous class, whose
                    // simple name is empty, gives unknown.
                    String className = StringSearch.take(64, th.getClass().getSimpleName());
                    StringBuilder filtered = new StringBuilder();
                    for (int index = 0; index < className.length(); index++) {
                        char charAt = className.charAt(index);
                        if (Character.isLetterOrDigit(charAt) || charAt == '_' || charAt == '$') {
                            filtered.append(charAt);
                        }
                    }
                    String failureClass = filtered.toString();
                    if (failureClass.length() == 0) {
                        failureClass = "unknown";
                    }
                    StringBuilder failure = new StringBuilder("THEME_DIAGNOSTIC send source=");
                    failure.append(channelAction.wireName);
                    failure.append(" failureClass=");
                    failure.append(failureClass);
                    hostActivity.logDiagnostic(failure.toString());
                    Log.w("xcertplay-usb", "Could not send AirPlay dark mode update", th);
                    return;
                }
            default:
                boolean allSteps = this.flag;
                AtomicBoolean atomicBoolean = (AtomicBoolean) first;
                AndroidRuntimeService androidRuntimeService = (AndroidRuntimeService) second;
                EngineCallback engineCallback = (EngineCallback) third;
                // With the flag set, six ConfirmListener steps (7 to 11, then 3) run before the
                // two ServiceStopper steps; all share atomicBoolean, and its value after the last
                // step is what engineCallback receives.
                if (allSteps) {
                    BigIntHelper.runStep(new ConfirmListener(7), atomicBoolean);
                    BigIntHelper.runStep(new ConfirmListener(8), atomicBoolean);
                    BigIntHelper.runStep(new ConfirmListener(9), atomicBoolean);
                    BigIntHelper.runStep(new ConfirmListener(10), atomicBoolean);
                    BigIntHelper.runStep(new ConfirmListener(11), atomicBoolean);
                    BigIntHelper.runStep(new ConfirmListener(3), atomicBoolean);
                }
                BigIntHelper.runStep(new ServiceStopper(androidRuntimeService, 0), atomicBoolean);
                BigIntHelper.runStep(new ServiceStopper(androidRuntimeService, 1), atomicBoolean);
                engineCallback.accept(atomicBoolean.get());
                return;
        }
    }

    /**
     * Kind 3 constructor: the flag decides whether the ConfirmListener steps run.
     */
    public HostTask(boolean flag, AtomicBoolean atomicBoolean, AndroidRuntimeService androidRuntimeService, EngineCallback engineCallback) {
        this.kind = 3;
        this.flag = flag;
        this.first = atomicBoolean;
        this.second = androidRuntimeService;
        this.third = engineCallback;
    }
}
