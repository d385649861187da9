package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.pm.PackageInfo;
import android.os.Looper;

import com.evvelin.xcertplay.CarPlayHostActivity;

import java.util.concurrent.ExecutorService;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.util.ReflectionHelpers;

/** The projection screen and the car's outputs: its session puts the HUD in projection mode and clears the route when it ends; the published route reaches the screen. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ProjectionOutputsTest {
    private ActivityController<CarPlayHostActivity> screen;
    private final Application app = RuntimeEnvironment.getApplication();
    private final HudOutputTest.FakeHud hud = new HudOutputTest.FakeHud();

    /** Opens the projection screen on a BYD head unit with its HUD service, the outputs started. */
    private CarPlayHostActivity open() throws Exception {
        ShadowBuild.setManufacturer("BYD");
        PackageInfo mapService = new PackageInfo();
        mapService.packageName = "com.byd.amapservice";
        shadowOf(app.getPackageManager()).installPackage(mapService);
        shadowOf(app.getPackageManager()).addServiceIfNotPresent(SomeIpCluster.SERVICE);
        shadowOf(app).setComponentNameAndServiceForBindService(SomeIpCluster.SERVICE, hud);
        OutputManager.lastState = null;
        screen = Robolectric.buildActivity(CarPlayHostActivity.class).setup();
        // The HUD and cluster outputs' starts, run here too in case an earlier screen left them running.
        new ContextServiceTask(app, 6).provide();
        new ContextServiceTask(app, 7).provide();
        drainOutputs();
        return screen.get();
    }

    /** Waits for the outputs' own threads to finish what was handed to them. */
    private static void drainOutputs() throws Exception {
        for (HotspotSession output : new HotspotSession[]{OutputManager.standaloneOutput, OutputManager.hudOutput,
                OutputManager.clusterOutput, OutputManager.fceClusterOutput}) {
            ExecutorService executor = ReflectionHelpers.getField(output, "executor");
            if (executor != null) {
                executor.submit(() -> { }).get();
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    @After
    public void close() throws Exception {
        if (screen != null) {
            screen.pause().stop().destroy();
        }
        OutputManager.stateListener = null;
        OutputManager.setProjectionMode(false);
        OutputManager.reset(false);
        drainOutputs();
        ClusterNavigator.cache.reset();
    }

    @Test
    public void theSessionPutsTheHudInProjectionModeAndItsEndClearsTheRoute() throws Exception {
        CarPlayHostActivity activity = open();
        // What the phone's connection tells the screen's sink: RECORD (the session is live), then its end.
        MediaSink sink = new MediaSink(activity, activity.connectionId);
        sink.dispatchStateAsync(null);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(DisplayMode.PROJECTION, SomeIpCluster.displayMode);
        assertTrue(hud.calls.toString(), hud.calls.contains("mode " + DisplayMode.PROJECTION.code + " 16"));

        RouteRecords.sendFromPhone(app);
        assertEquals("Main St", OutputManager.snapshotState().road);
        sink.dispatchOpenAsync(null);
        drainOutputs();
        assertNotEquals(DisplayMode.PROJECTION, SomeIpCluster.displayMode);
        // The outputs no longer hold the ended session's route.
        assertNull(OutputManager.snapshotState());
    }

    @Test
    public void thePublishedRouteReachesTheProjectionScreen() throws Exception {
        open();
        RouteRecords.sendFromPhone(app);
        // One publication, as the outputs' one-second poll makes it.
        OutputManager.publishState();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Main St", DiPlayState.pendingState.road);
    }
}
