/*
 * Runs one of several context-bound jobs, picked by kind, and returns the result from get(). The
 * jobs are: return a BatteryReading; load SettingsStore; check for a display with a given name;
 * set up polling for several cluster outputs; look up the NSD service; summarize recent process
 * exits; build a LocalAdbClient or call AccessibilityWheelHelper. provide() only forwards to
 * get(), so both interfaces give the same result. Every call repeats its branch's work. The
 * cluster branches store state in static fields under each class's lock, and static started or
 * ready flags keep each poller from being scheduled twice.
 */
package unnamed;

import android.app.ActivityManager;
import android.app.ApplicationExitInfo;
import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;
import android.hardware.display.DisplayManager;
import android.net.nsd.NsdManager;
import android.util.Log;
import android.view.Display;

import com.evvelin.xcertplay.WheelKeyService;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * One provider whose work is chosen by kind. get() switches on it, and every kind outside 0–14,
 * and 3, 4 and 9, takes the default branch.
 */
public final class ContextServiceTask implements ValueProvider3, ValueSupplier {
    public final int kind;
    public final Context context;

    /**
     * kind selects the branch of get(). The context is kept as given; branches that store it
     * statically take its application context instead.
     */
    public ContextServiceTask(Context context, int kind) {
        this.kind = kind;
        this.context = context;
    }

    /**
     * Fixed to kind 1, so get() loads SettingsStore from this context.
     */
    public ContextServiceTask(Context context) {
        this.kind = 1;
        SettingsStore settings = SettingsStore.DEFAULT;
        this.context = context;
    }

    /** The outputs start it as a provider; PeriodQueue's readers ask it as a supplier. */
    @Override
    public final Object provide() {
        return get();
    }

    /**
     * Each branch returns directly. The cluster branches return Unit.INSTANCE because their work
     * is the side effect on a static singleton. obj is a scratch variable reused by several
     * branches.
     */
    @Override
    public final Object get() {
        Object obj;
        switch (this.kind) {
            case 0:
                Context context = this.context;
                return (BatteryReading) BatteryMonitor.cache.a(context);
            case 1:
                SettingsStore settings = SettingsStore.DEFAULT;
                return SettingsStore.load(this.context);
            case 2:
                DisplayManager displayManager = (DisplayManager) this.context.getSystemService(DisplayManager.class);
                // Becomes true only when a DisplayManager exists and some display's name equals
                // the given string. The loop stops at the first match; a missing manager or
                // display array leaves it false.
                boolean z = false;
                if (displayManager != null) {
                    Display[] displays = displayManager.getDisplays();
                    if (displays != null) {
                        int length = displays.length;
                        int i = 0;
                        while (true) {
                            if (i >= length) {
                                break;
                            } else if (ObjectEquality.isEqual(displays[i].getName(), "fission_bg_xdjaVirtualSurface")) {
                                z = true;
                                break;
                            } else {
                                i++;
                            }
                        }
                    }
                }
                return Boolean.valueOf(z);
            case 5:
                Context context3 = this.context;
                ComponentMonitor componentMonitor = ComponentMonitor.INSTANCE;
                // Under the monitor's lock, the application context is overwritten on every call.
                // The connection is built lazily, and only when AmbientSettingsSource reports
                // support. If support is missing it stays null, so a later call tries again.
                synchronized (ComponentMonitor.LOCK) {
                    ComponentMonitor.context = context3.getApplicationContext();
                    Object obj2 = ComponentMonitor.connection;
                    if (obj2 == null) {
                        ComponentName component = ComponentConnection.COMPONENT;
                        ComponentConnection connection;
                        if (AmbientSettingsSource.isSupported(context3)) {
                            connection = new ComponentConnection(context3);
                        } else {
                            connection = null;
                        }
                        ComponentMonitor.connection = connection;
                        obj = connection;
                    } else {
                        obj = obj2;
                    }
                    // Polling starts only after a connection exists, and only the first time. Its
                    // task runs at once, then 250 ms after each run finishes.
                    if (!(obj == null || ComponentMonitor.started)) {
                        ComponentMonitor.started = true;
                        Executors.newSingleThreadScheduledExecutor(new NamedThreadFactory(16)).scheduleWithFixedDelay(new DeadlineTask(12), 0, 250, TimeUnit.MILLISECONDS);
                    }
                }
                return Unit.INSTANCE;
            case 6:
                Context context4 = this.context;
                SomeIpCluster someIpCluster = SomeIpCluster.INSTANCE;
                synchronized (SomeIpCluster.LOCK) {
                    if (SomeIpCluster.context == null) {
                        SomeIpCluster.context = context4.getApplicationContext();
                    }
                    // getServiceInfo throws NameNotFoundException when the named service is
                    // absent, which skips both connect and scheduling; the stored context is kept.
                    // When the service is present, connect runs on every call, but the 300 ms
                    // fixed-delay poll is scheduled once.
                    try {
                        context4.getPackageManager().getServiceInfo(new ComponentName("com.ts.car.someip.service", "com.ts.car.someip.service.manager.SomeIpServerService"), 0);
                        SomeIpCluster.connect();
                        if (!SomeIpCluster.started) {
                            SomeIpCluster.started = true;
                            Executors.newSingleThreadScheduledExecutor(new NamedThreadFactory(14)).scheduleWithFixedDelay(new DeadlineTask(11), 300, 300, TimeUnit.MILLISECONDS);
                        }
                    } catch (PackageManager.NameNotFoundException notInstalled) {
                        // the SOME/IP service is not installed
                    }
                }
                return Unit.INSTANCE;
            case 7:
                Context context5 = this.context;
                synchronized (ClusterNavigator.LOCK) {
                    // The whole setup runs only on the first call, since it is guarded by context
                    // being null.
                    if (ClusterNavigator.context == null) {
                        ClusterNavigator.context = context5.getApplicationContext();
                        // The first NavConfig in KNOWN whose package is installed wins.
                        // getPackageInfo throwing moves to the next one, and running out of
                        // configs leaves obj null.
                        Iterator it = NavConfig.KNOWN.iterator();
                        while (true) {
                            if (!it.hasNext()) {
                                obj = null;
                                break;
                            }
                            obj = it.next();
                            String str = ((NavConfig) obj).packageName;
                            try {
                                context5.getPackageManager().getPackageInfo(str, 0);
                                break;
                            } catch (PackageManager.NameNotFoundException notInstalled) {
                            }
                        }
                        ClusterNavigator.config = (NavConfig) obj;
                        ClusterNavigator.standaloneMode = obj != null;
                        // With no installed config, a host package name ending in the checked
                        // suffix still turns on standalone mode, by creating a FactoryDevice.
                        if (!ClusterNavigator.standaloneMode) {
                            String packageName = context5.getPackageName();
                            if (TextUtilsKt.endsWith(packageName, ".hudtest", false)) {
                                ClusterNavigator.factory = new FactoryDevice(Objects.requireNonNull(context5.getApplicationContext()));
                                ClusterNavigator.standaloneMode = true;
                            }
                        }
                        boolean z2 = ClusterNavigator.standaloneMode;
                        NavConfig navConfig = ClusterNavigator.config;
                        // obj becomes the package name when a config was found. Otherwise it is
                        // still null from the loop, and the log prints null.
                        if (navConfig != null) {
                            obj = navConfig.packageName;
                        }
                        Log.i("DiPlay-BYD-Cluster", "cluster adapter available=" + z2 + " adapter=" + obj + " factoryTest=" + (ClusterNavigator.factory != null));
                        // Only in standalone mode, and once per process, a fixed-rate task starts
                        // after one second and repeats every second.
                        if (ClusterNavigator.standaloneMode && !ClusterNavigator.ready) {
                            ClusterNavigator.ready = true;
                            ScheduledExecutorService newSingleThreadScheduledExecutor = Executors.newSingleThreadScheduledExecutor(new NamedThreadFactory(8));
                            ClusterNavigator navigator = ClusterNavigator.INSTANCE;
                            newSingleThreadScheduledExecutor.scheduleAtFixedRate(new DeadlineTask(7), 1, 1, TimeUnit.SECONDS);
                        }
                    }
                }
                return Unit.INSTANCE;
            case 8:
                Context context6 = this.context;
                FceClusterOutput fceClusterOutput = FceClusterOutput.INSTANCE;
                synchronized (FceClusterOutput.LOCK) {
                    // First call only: store the application context, log, and start a task every
                    // second after a one-second delay. started is checked inside the context
                    // guard, so the task cannot start twice.
                    if (FceClusterOutput.context == null) {
                        FceClusterOutput.context = context6.getApplicationContext();
                        Log.i("DiPlay-FCE-Cluster", "FCE cluster output ready");
                        if (!FceClusterOutput.started) {
                            FceClusterOutput.started = true;
                            Executors.newSingleThreadScheduledExecutor(new NamedThreadFactory(22)).scheduleAtFixedRate(new DeadlineTask(20), 1, 1, TimeUnit.SECONDS);
                        }
                    }
                }
                return Unit.INSTANCE;
            case 10:
                return ObjectEquality.fromContext(this.context);
            case 11:
                Context appContext = this.context.getApplicationContext();
                // Falls back to this context when getApplicationContext returns null.
                Object systemService = (appContext != null ? appContext : this.context).getSystemService("servicediscovery");
                if (systemService instanceof NsdManager) {
                    obj = systemService;
                } else {
                    obj = null;
                }
                // Anything that is not an NsdManager, including null, is logged and null is
                // returned, so callers must handle null.
                if (obj != null) {
                    return (NsdManager) obj;
                }
                DispatchHelper2.log("Android NSD service is unavailable");
                return null;
            case 12:
                ActivityManager activityManager = (ActivityManager) this.context.getSystemService(ActivityManager.class);
                // Without an ActivityManager the failure is reported and null is returned.
                if (activityManager == null) {
                    ErrorReporter.report();
                    return null;
                }
                List reasons = ExitInfoHelper.getExitReasons(activityManager, this.context.getPackageName());
                // Keeps at most the first three exit records in the order ExitInfoHelper gives
                // them. For example, five records yield three MemoryRecords and none yields an
                // empty list. Each record copies timestamp, reason, status, importance, PSS and
                // RSS.
                Iterable recent = CollectionUtils.take(reasons, 3);
                ArrayList arrayList = new ArrayList(CollectionSizes.sizeOrDefault(recent));
                Iterator it2 = recent.iterator();
                while (it2.hasNext()) {
                    ApplicationExitInfo applicationExitInfo = (ApplicationExitInfo) it2.next();
                    arrayList.add(new MemoryRecord(applicationExitInfo.getTimestamp(), applicationExitInfo.getReason(), applicationExitInfo.getStatus(), applicationExitInfo.getImportance(), applicationExitInfo.getPss(), applicationExitInfo.getRss()));
                }
                return arrayList;
            case 13:
                // A new client is built on each call; nothing is cached.
                return new LocalAdbClient(this.context);
            // This case and the default both hand the context to AccessibilityWheelHelper; the
            // default also passes false.
            case 14:
                Context context7 = this.context;
                WheelKeyService wheelKeyService = WheelKeyService.activeService;
                return AccessibilityWheelHelper.needsAdbSetup(context7);
            default:
                Context context8 = this.context;
                WheelKeyService wheelKeyService2 = WheelKeyService.activeService;
                return AccessibilityWheelHelper.requestAdbAuthorization(context8, false);
        }
    }
}
