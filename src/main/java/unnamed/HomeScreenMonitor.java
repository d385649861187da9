package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * Watches whether the head unit's home screen is in front: once a second TaskRunner kind 6 reads
 * the latest foreground app from the usage events and calls onForegroundChanged. The listener is
 * told true or false, only when the answer changes.
 */
public final class HomeScreenMonitor {
    public final Context context;
    public final Function1 listener;
    public long lastQueryTime;
    public long lastEventTimestamp;
    public String lastPackageName;
    public Boolean homeInFront;
    public ScheduledExecutorService executor;

    public HomeScreenMonitor(Context context, Function1 listener) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.listener = listener;
        // The first query looks back ten seconds.
        this.lastQueryTime = System.currentTimeMillis() - 10000L;
    }

    public final synchronized void start() {
        if (executor == null) {
            executor = Executors.newSingleThreadScheduledExecutor();
            executor.scheduleWithFixedDelay(new TaskRunner(this, 6), 0L, 1000L, TimeUnit.MILLISECONDS);
        }
    }

    public final synchronized void stop() {
        if (executor != null) {
            executor.shutdownNow();
            executor = null;
        }
    }

    /**
     * The app now in front; an empty name is unknown and changes nothing. The answer is worked out
     * on the main thread (ActionHandler kind 20), where the listener shows or hides the card.
     */
    public final void onForegroundChanged(String packageName) {
        if (packageName.length() == 0) {
            return;
        }
        final ActionHandler change = new ActionHandler(1, this, HomeScreenMonitor.class, "onChange", "onChange(Ljava/lang/String;)V", 0, 20);
        DeviceCheck.handler.post(new Runnable() {
            @Override
            public void run() {
                change.invoke(packageName);
            }
        });
    }

    /** Reports whether the screen now in front, given by its package name, is a home screen. */
    public final void onChange(String screen) {
        boolean inFront = homePackages().contains(screen);
        synchronized (this) {
            if (homeInFront != null && homeInFront == inFront) {
                return;
            }
            homeInFront = inFront;
        }
        listener.invoke(inFront);
    }

    private Set<String> homePackages() {
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME);
        List<ResolveInfo> homes = context.getPackageManager().queryIntentActivities(intent, 0);
        Set<String> packages = new HashSet<>();
        for (ResolveInfo info : homes) {
            packages.add(info.activityInfo.packageName);
        }
        return packages;
    }
}
