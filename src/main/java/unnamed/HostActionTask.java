/*
 * Runs one of six deferred actions chosen by branch, each reading its inputs from the untyped
 * target, payload, index and extra fields and casting them to the types that action expects. Most
 * branches compare a captured generation, sequence, connection or session against current state
 * and do nothing once it has moved on, so a task posted before a reconnect, relaunch or new
 * request is dropped. The actions send a view-area update, run a guarded provider, restore scroll
 * and focus in a host layout, stop the VPN tunnel, finish a cluster launch and apply an automatic
 * vehicle validation result.
 */
package unnamed;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.ScrollView;

import com.evvelin.xcertplay.CarPlayHostActivity;
import com.evvelin.xcertplay.DiPlayActivity;
import com.evvelin.xcertplay.network.CarPlayVpnService;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

public final class HostActionTask implements Runnable {
    /**
     * Selects the case in run; the DiPlayActivity constructor fixes it at 5, which falls to the
     * default case, and the String/LaunchResult constructor fixes it at 4.
     */
    public final int branch;
    public final int index;
    public final Object target;
    public final Object extra;
    public final Object payload;

    /**
     * Builds a default-case task: target is the activity, extra the validation outcome, and
     * payload the capabilities, which are stored only when the outcome kept saved probes.
     */
    public HostActionTask(int index, DiPlayActivity target, Object extra, BydVehicleCapabilities payload) {
        this.branch = 5;
        this.index = index;
        this.target = target;
        this.extra = extra;
        this.payload = payload;
    }

    /**
     * Generic constructor; it differs from the other generic one only in taking index before
     * extra, so callers must match this order or the two values are swapped.
     */
    public HostActionTask(Object target, Object payload, int index, Object extra, int branch) {
        this.branch = branch;
        this.target = target;
        this.payload = payload;
        this.index = index;
        this.extra = extra;
    }

    @Override
    public final void run() {
        switch (this.branch) {
            case 0:
                Connection2 connection2 = (Connection2) this.target;
                AirPlayConnection airPlayConnection = (AirPlayConnection) this.payload;
                int areaIndex = this.index;
                Object expectedSession = this.extra;
                // The task is stale unless the connection is still open, the same
                // AirPlayConnection is still active and it still carries the session captured when
                // the task was posted.
                if (!connection2.closed && connection2.activeConnection == airPlayConnection && airPlayConnection.getSession() == expectedSession) {
                    CarPlayPaneState carPlayPaneState = airPlayConnection.state;
                    SplitLayoutPicker viewAreas = carPlayPaneState.layout.viewAreas;
                    // Without a view-area layout the area count falls back to 1.
                    int areaCount = viewAreas != null ? viewAreas.panels.size() : 1;
                    EdgeDistance[] message = new EdgeDistance[2];
                    message[0] = new EdgeDistance("type", "updateViewArea");
                    EdgeDistance uuidEntry = new EdgeDistance("uuid", "b7e6c5a0-1111-4000-8000-000000000001");
                    EdgeDistance indexEntry = new EdgeDistance("viewAreaIndex", Integer.valueOf(areaIndex));
                    EdgeDistance durationEntry = new EdgeDistance("animationDurationMillis", 300);
                    IntRange until = RangeUtils.until(0, areaCount);
                    ArrayList adjacentAreas = new ArrayList();
                    Iterator it = until.iterator();
                    // every view area except the selected one
                    while (((IntRangeIterator) it).more) {
                        Object next = ((IntIterator) it).next();
                        if (((Number) next).intValue() != areaIndex) {
                            adjacentAreas.add(next);
                        }
                    }
                    // The message has type updateViewArea and a params map holding the fixed uuid,
                    // the selected index, a 300 ms animation duration and the other area indices;
                    // the send result is only logged.
                    LinkedHashMap params = MapUtils.mapOf(uuidEntry, indexEntry, durationEntry, new EdgeDistance("adjacentViewAreas", adjacentAreas));
                    message[1] = new EdgeDistance("params", params);
                    connection2.log("View area " + areaIndex + " sent=" + airPlayConnection.send(MapUtils.mapOf(message)));
                    return;
                }
                return;
            case 1:
                Connection2 connection = (Connection2) this.target;
                TransportType connectionMode = (TransportType) this.payload;
                int sequence = this.index;
                ValueProvider3 valueProvider3 = (ValueProvider3) this.extra;
                // Runs provide only if the connection is open, still in the mode captured at
                // posting, and its generation counter still equals sequence.
                if (!connection.closed && connection.mode == connectionMode && sequence == connection.generation.get()) {
                    valueProvider3.provide();
                    return;
                }
                return;
            case 2:
                CarPlayHostActivity carPlayHostActivity = (CarPlayHostActivity) this.target;
                ScaledFrameLayout scaledFrameLayout = (ScaledFrameLayout) this.payload;
                int scrollY = this.index;
                String focusDescription = (String) this.extra;
                // Takes the first element the filtered view sequence yields as the ScrollView;
                // when there is none, only the focus step below runs.
                FilterFlattenIterator scrollViews = new FilterFlattenIterator(new IterableWrapper(new ListWrapper(new ViewPredicate(scaledFrameLayout, carPlayHostActivity, null, 0), 3), true, ViewTypeMatcher.IS_SCROLL_VIEW_ALT));
                ScrollView scrollView = (ScrollView) (!scrollViews.hasNext() ? null : scrollViews.next());
                if (scrollView != null) {
                    // Scrolls vertically only, keeping x at 0.
                    scrollView.scrollTo(0, scrollY);
                }
                if (focusDescription != null) {
                    ViewIterator viewIterator = ViewSequences.iterate(new ViewPredicate(scaledFrameLayout, carPlayHostActivity, null, 0));
                    Object match = null;
                    while (viewIterator.hasNext()) {
                        Object candidate = viewIterator.next();
                        CharSequence contentDescription = ((View) candidate).getContentDescription();
                        // The first view in iteration order whose description string equals
                        // focusDescription takes focus; later matches are ignored.
                        if (ObjectEquality.areEqual(contentDescription != null ? contentDescription.toString() : null, focusDescription)) {
                            match = candidate;
                            break;
                        }
                    }
                    View focusView = (View) match;
                    if (focusView != null) {
                        focusView.requestFocus();
                        return;
                    }
                    return;
                }
                return;
            case 3:
                CarPlayVpnService carPlayVpnService = (CarPlayVpnService) this.target;
                StatusListener statusListener = (StatusListener) this.payload;
                String status = (String) this.extra;
                int requestedGeneration = this.index;
                int generation;
                // The generation check and stopTunnel share one hold of the service's monitor, so
                // no new request can change generation between them; a mismatch means this task is
                // stale.
                synchronized (carPlayVpnService) {
                    if (requestedGeneration != carPlayVpnService.generation) {
                        return;
                    }
                    carPlayVpnService.stopTunnel();
                    generation = carPlayVpnService.generation;
                }
                // The listener is notified outside the lock, so its callback runs without holding
                // the service monitor.
                statusListener.onEvent(status);
                // stop only if no newer tunnel request arrived meanwhile
                synchronized (carPlayVpnService) {
                    if (carPlayVpnService.generation == generation && !carPlayVpnService.running.get()) {
                        carPlayVpnService.stopSelf();
                    }
                }
                return;
            case 4:
                String clusterToken = (String) this.target;
                int launchGeneration = this.index;
                LaunchResult result = (LaunchResult) this.payload;
                Context context = (Context) this.extra;
                WeakReference weakReference = DiPlayState.clusterActivity;
                boolean sameGeneration = true;
                // A different DiPlayState.generation means another launch has taken over, so only
                // this token's resources are cleaned up and shared state is left alone.
                if (DiPlayState.generation != launchGeneration) {
                    sameGeneration = false;
                }
                boolean succeeded = result.success;
                if (!sameGeneration) {
                    AdbClusterLauncher launcher = AdbClusterLauncher.INSTANCE;
                    context.getClass();
                    AdbClusterLauncher.cleanup(context, clusterToken);
                } else {
                    DiPlayState.launch = false;
                    // When the cluster is already active nothing else happens; otherwise a failed
                    // launch is cleaned up and clears launchToken, setting launchState to -1 only
                    // if the token still matches, and a relaunch check is scheduled after success
                    // or failure.
                    if (!DiPlayState.isClusterActive()) {
                        if (!succeeded) {
                            if (ObjectEquality.areEqual(DiPlayState.launchToken, clusterToken)) {
                                DiPlayState.launchToken = null;
                                DiPlayState.launchState = -1;
                            }
                            AdbClusterLauncher launcher = AdbClusterLauncher.INSTANCE;
                            context.getClass();
                            AdbClusterLauncher.cleanup(context, clusterToken);
                        }
                        DiPlayState.scheduleRelaunchCheck(false);
                    }
                }
                return;
            default:
                int validationGeneration = this.index;
                DiPlayActivity diPlayActivity = (DiPlayActivity) this.target;
                Object outcome = this.extra;
                BydVehicleCapabilities capabilities = (BydVehicleCapabilities) this.payload;
                boolean current = true;
                // autoValidationRunning is cleared for the current attempt even if the activity is
                // finishing, but the result is applied only while the activity is alive.
                if (validationGeneration != diPlayActivity.autoValidationAttempt) {
                    current = false;
                }
                if (current) {
                    diPlayActivity.autoValidationRunning = false;
                }
                if (current && !diPlayActivity.isFinishing() && !diPlayActivity.isDestroyed()) {
                    // Any outcome that is not a Failure is cast to VehicleValidation, so callers
                    // must pass one of the two; a null outcome skips the block below.
                    boolean failed = diPlayActivity.validationFailed = outcome instanceof Failure;
                    Throwable cause = Results.exceptionOrNull(outcome);
                    if (cause != null) {
                        Log.w("DiPlay-BYD13", "automatic vehicle validation failed", cause);
                    }
                    VehicleValidation vehicleValidation = null;
                    if (!failed) {
                        vehicleValidation = (VehicleValidation) outcome;
                    }
                    if (vehicleValidation != null) {
                        VehicleProbeOutcome vehicleProbeOutcome = vehicleValidation.outcome;
                        // Access comes from the fresh probe outcome when it has one, otherwise
                        // from the fallback's access.
                        ProbeStatus access = vehicleProbeOutcome != null ? vehicleProbeOutcome.access : null;
                        if (access == null) {
                            access = vehicleValidation.fallback.access;
                        }
                        diPlayActivity.adbStatus = access;
                        // When snapshotChanged is set only adbStatus changes. Otherwise, cleared
                        // with no outcome resets lastProbeOutcome; saved probes store the outcome,
                        // catalog, capabilities and probes; an outcome without saved probes drops
                        // the catalog and probe list; no outcome, no probes and not cleared
                        // changes nothing.
                        if (!vehicleValidation.snapshotChanged) {
                            if (!(vehicleValidation.cleared && vehicleProbeOutcome == null)) {
                                if (!vehicleValidation.savedProbes.isEmpty()) {
                                    diPlayActivity.lastProbeOutcome = vehicleProbeOutcome;
                                    diPlayActivity.catalog = vehicleValidation.catalog;
                                    diPlayActivity.capabilities = capabilities;
                                    diPlayActivity.savedProbes = vehicleValidation.savedProbes;
                                } else if (vehicleProbeOutcome != null) {
                                    diPlayActivity.lastProbeOutcome = vehicleProbeOutcome;
                                    diPlayActivity.catalog = null;
                                    diPlayActivity.savedProbes = EmptyItems.INSTANCE;
                                }
                            } else {
                                diPlayActivity.lastProbeOutcome = null;
                            }
                        }
                        ProbeStatus accessLevel = diPlayActivity.adbStatus;
                        boolean reprobed = vehicleProbeOutcome != null;
                        boolean saved = true;
                        // saved is true only when the outcome carries capabilities and no probes
                        // were kept; for example, capabilities present with one saved probe logs
                        // saved=false.
                        if ((vehicleProbeOutcome != null ? vehicleProbeOutcome.capabilities : null) == null || !vehicleValidation.savedProbes.isEmpty()) {
                            saved = false;
                        }
                        String lost = CollectionUtils.joinToString(vehicleValidation.savedProbes, null, null, null, null, 63);
                        boolean snapshotChanged = vehicleValidation.snapshotChanged;
                        VehicleProbeOutcome latestOutcome = vehicleValidation.outcome;
                        String error = null;
                        if (latestOutcome != null) {
                            error = latestOutcome.error;
                        }
                        if (error == null) {
                            error = "none";
                        }
                        Log.i("DiPlay-BYD13", "automatic vehicle validation access=" + accessLevel + " reprobed=" + reprobed + " saved=" + saved + " lost=" + lost + " snapshotChanged=" + snapshotChanged + " error=" + error);
                    }
                    // refreshUi runs for every current result, failures included, after the
                    // settings page is reopened if it is the active screen.
                    if (ObjectEquality.areEqual(diPlayActivity.currentScreen, "settings") && diPlayActivity.screenActive) {
                        diPlayActivity.openSettingsPage();
                    }
                    diPlayActivity.refreshUi();
                    return;
                }
                return;
        }
    }

    /**
     * Generic constructor taking extra before index, the reverse of the other generic constructor.
     */
    public HostActionTask(Object target, Object payload, Object extra, int index, int branch) {
        this.branch = branch;
        this.target = target;
        this.payload = payload;
        this.extra = extra;
        this.index = index;
    }

    /**
     * Builds a cluster-launch task for case 4; target holds the launch token that is compared with
     * DiPlayState.launchToken and passed to cleanup.
     */
    public HostActionTask(String target, int index, LaunchResult payload, Context extra) {
        this.branch = 4;
        this.target = target;
        this.index = index;
        this.payload = payload;
        this.extra = extra;
    }
}
