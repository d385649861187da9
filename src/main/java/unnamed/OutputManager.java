/*
 * Coordinates the navigation outputs and the app-wide state tied to them. init picks outputs from
 * the ambient setting: the standalone output when it is enabled, otherwise the HUD and cluster
 * outputs, plus the FCE cluster output when supported. It also starts a one-second poll the first
 * time and hands the application context to the message bus and the call watchers. reset stops all
 * four outputs and clears messages and call state, then either resets the parser and republishes
 * or only marks the parser off. publishState turns the parser's current event into a NavSnapshot
 * and notifies stateListener only when the snapshot changed.
 */
package unnamed;

import android.content.Context;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/** Unified output manager — lifecycle for the standalone, HUD, cluster and FCE
 *  cluster outputs, and publication of the current navigation snapshot.
 */
public final class OutputManager {
    public static final RouteGuidanceParser cache = new RouteGuidanceParser(17);
    public static final Object LOCK = new Object();
    public static NavSnapshot lastState;
    public static volatile UnaryFunction stateListener;
    public static volatile boolean initialized;

    /**
     * Each HotspotSession is given a DispatchTask3 that refers to its module's static clear();
     * reset calls stop on every session.
     */
    public static final HotspotSession standaloneOutput = new HotspotSession(
            "diplay-standalone-output",
            new DispatchTask3(0, ComponentMonitor.INSTANCE, ComponentMonitor.class,
                    "clear", "clear()V", 0, 6));


    public static final HotspotSession hudOutput = new HotspotSession(
            "diplay-hud-output",
            new DispatchTask3(0, SomeIpCluster.INSTANCE, SomeIpCluster.class,
                    "clear", "clear()V", 0, 5));

    public static final HotspotSession clusterOutput = new HotspotSession(
            "diplay-cluster-output",
            new DispatchTask3(0, ClusterNavigator.INSTANCE, ClusterNavigator.class,
                    "clear", "clear()V", 0, 3));

    public static final HotspotSession fceClusterOutput = new HotspotSession(
            "diplay-fce-cluster-output",
            new DispatchTask3(0, FceClusterOutput.INSTANCE, FceClusterOutput.class,
                    "clear", "clear()V", 0, 4));

    /**
     * Returns null when the parser has no event. Otherwise the turn fields come from the cluster
     * frame, and the ETAs and route distance come straight from the event. The lock is reentrant,
     * so publishState can call this while already holding LOCK.
     */
    public static NavSnapshot snapshotState() {
        synchronized (LOCK) {
            RouteInfo data = cache.buildEventV2();
            if (data == null) return null;
            BydClusterFrame guidance = ClusterUtils.toFrame(data);
            return new NavSnapshot(
                    guidance.icon, guidance.roundaboutExit, guidance.distanceMeters,
                    guidance.road, data.segmentEta,
                    data.routeEta, data.routeDistance
            );
        }
    }

    public static void showMessage(Integer res, String text) {
        Context context = MessageBus.context;
        // Nothing is shown before init sets MessageBus.context.
        if (context == null) {
            return;
        }
        // A fresh token marks this message as the newest. It is stored under the slot's lock
        // together with the new ToastMessage, which keeps the enabled flag of the previous
        // message, or true when there is none.
        Object token = new Object();
        MessageSlot slot = MessageBus.slot;
        ToastMessage message;
        synchronized (slot) {
            MessageBus.token = token;
            ToastMessage previous = (ToastMessage) slot.message;
            message = MessageBus.current = new ToastMessage(text, previous != null ? previous.enabled : true, null, res, 4);
        }
        ScheduledExecutorService executor = MessageBus.executor;
        executor.execute(new MessageDisplayTask(context, message, 0));
        // Hide the message again after three seconds unless a newer one replaced it
        executor.schedule(new MessageTimeoutTask(context, token, 0), 3000L, TimeUnit.MILLISECONDS);
    }

    /**
     * clearState true only marks the parser off and forgets its last-seen time, without
     * publishing. false resets the parser fully and republishes, which notifies the listener if
     * the snapshot changed.
     */
    public static void reset(boolean clearState) {
        standaloneOutput.stop();
        hudOutput.stop();
        clusterOutput.stop();
        fceClusterOutput.stop();

        Context messageContext = MessageBus.context;
        if (messageContext != null) {
            MessageSlot slot = MessageBus.slot;
            synchronized (slot) {
                slot.primary = null;
                slot.secondary = null;
                slot.visible = false;
                slot.message = null;
                MessageBus.refresh(messageContext);
            }
        }

        // Both call flags drop, the CarPlay call source is removed from the phone audio tracker
        // under its lock, and a PhoneAudioStateTask is then queued on the callback executor.
        CarPlayCallWatcher.callActive = false;
        VoipCallWatcher.voipCallActive = false;
        PhoneAudioController session = VoipCallWatcher.tracker;
        if (session != null) {
            synchronized (session.lock) {
                Collection claims = session.activeSources;
                claims.remove(PhoneAudioSource.CARPLAY_CALL);
            }
            PhoneAudioStateTask task = new PhoneAudioStateTask(session, 0);
            Object executor = VoipCallWatcher.callbackExecutor.getValue();
            ((ScheduledExecutorService) executor).execute(new TaskRunner(task, 16));
        }

        // The call registry is emptied under its own lock before the watcher task is queued.
        CallRegistry registry = CarPlayCallWatcher.registry;
        synchronized (registry) {
            ((LinkedHashMap) registry.entries).clear();
            registry.current = null;
        }
        Context watcherContext = CarPlayCallWatcher.appContext;
        if (watcherContext != null) {
            CarPlayCallWatcher.scheduler.execute(new ContextTask(watcherContext, 2));
        }

        if (!clearState) {
            synchronized (LOCK) {
                cache.reset();
            }
            publishState();
        } else {
            synchronized (LOCK) {
                cache.lastSeenTime = null;
                cache.wasOff = true;
            }
        }
    }

    /**
     * The comparison and store happen under LOCK, but the listener runs outside it, so it never
     * holds up other LOCK users. An unchanged snapshot is not sent again.
     */
    public static void publishState() {
        final NavSnapshot navSnap;
        synchronized (LOCK) {
            navSnap = snapshotState();
            if (ObjectEquality.areEqual(navSnap, lastState)) {
                return;
            }
            lastState = navSnap;
        }
        UnaryFunction listener;
        listener = stateListener;

        if (listener != null) {
            listener.invoke(navSnap);
        }
    }


    /**
     * Holding ClusterNavigator.LOCK keeps this change from interleaving with
     * ClusterNavigator.clear. The display is resynced only while the cluster output has a context.
     */
    public static void setProjectionMode(boolean enabled) {
        AutoStartState.projectionMode = enabled;
        synchronized (ClusterNavigator.LOCK) {
            ClusterNavigator.projectionMode = enabled;
            if (ClusterNavigator.context != null) {
                ClusterNavigator.syncProjectionState();
            }
        }
    }
    public static void init(Context context) {
        Context app = context.getApplicationContext();
        initialized = AmbientSettingsSource.readEnabled(app);
        if (initialized) {
            standaloneOutput.start(new ContextServiceTask(app, 5));
        } else {
            hudOutput.start(new ContextServiceTask(app, 6));
            clusterOutput.start(new ContextServiceTask(app, 7));
        }
        if (FceClusterOutput.isSupported()) {
            fceClusterOutput.start(new ContextServiceTask(app, 8));
        }
        AutoStartState.context = app.getApplicationContext();
        // compareAndSet makes sure the poll executor is created only once even if init runs again.
        // PollTask then runs every second after a one-second delay.
        if (AutoStartState.started.compareAndSet(false, true)) {
            Executors.newSingleThreadScheduledExecutor(new NamedThreadFactory(9))
                    .scheduleAtFixedRate(new PollTask(8), 1000L, 1000L, TimeUnit.MILLISECONDS);
        }
        MessageBus.context = app.getApplicationContext();
        CarPlayCallWatcher.appContext = app.getApplicationContext();
        VoipCallWatcher.INSTANCE.initialize(app);
    }
}
