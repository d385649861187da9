package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowBuild;

/** The cluster output of a BYD head unit: the phone's route goes to the car's map service as a guidance broadcast, and its end as a clear. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ClusterOutputGuidanceTest {
    private static Intent lastGuidanceBroadcast(Application app) {
        List<Intent> sent = shadowOf(app).getBroadcastIntents();
        for (int i = sent.size() - 1; i >= 0; i--) {
            if ("AUTONAVI_STANDARD_BROADCAST_SEND".equals(sent.get(i).getAction())) {
                return sent.get(i);
            }
        }
        return null;
    }

    @Before
    @After
    public void stopCluster() {
        ClusterNavigator.clear();
        ClusterNavigator.cache.reset();
    }

    @Test
    public void broadcastsTheRouteToTheCarMapServiceAndClearsItAtTheEnd() {
        Application app = RuntimeEnvironment.getApplication();
        ShadowBuild.setManufacturer("BYD");
        PackageInfo mapService = new PackageInfo();
        mapService.packageName = "com.byd.amapservice";
        shadowOf(app.getPackageManager()).installPackage(mapService);
        // The cluster output's start, as OutputManager.init runs it: it finds the car's map service.
        new ContextServiceTask(app, 7).provide();

        // The phone's route: maneuver 7 turns right (type 2) onto Main St, 250 m ahead, 4200 m to go.
        ClusterNavigator.cache.parseRecord(RouteRecords.maneuver(2), 20994);
        ClusterNavigator.cache.parseRecord(RouteRecords.update(4200, 250), 20993);
        ClusterNavigator.sendGuidance(false);

        Intent guidance = lastGuidanceBroadcast(app);
        assertEquals("com.byd.amapservice", guidance.getPackage());
        assertEquals(10001, guidance.getIntExtra("KEY_TYPE", 0));
        assertEquals(3, guidance.getIntExtra("NEW_ICON", 0));
        assertEquals(250, guidance.getIntExtra("SEG_REMAIN_DIS", 0));
        assertEquals("250 m", guidance.getStringExtra("SEG_REMAIN_DIS_AUTO"));
        assertEquals("Main St", guidance.getStringExtra("NEXT_ROAD_NAME"));
        assertEquals(4200, guidance.getIntExtra("ROUTE_REMAIN_DIS", 0));
        assertEquals("4.2 km", guidance.getStringExtra("ROUTE_REMAIN_DIS_AUTO"));
        // The HUD follows the cluster into its simple navigation view.
        assertEquals(DisplayMode.SIMPLE_NAVIGATION, SomeIpCluster.displayMode);

        // The route ends (state 0): the cluster is cleared and the HUD goes back to its stock view.
        ClusterNavigator.cache.parseRecord(RouteRecords.state(0), 20993);
        ClusterNavigator.sendGuidance(false);
        Intent clear = lastGuidanceBroadcast(app);
        assertEquals(10019, clear.getIntExtra("KEY_TYPE", 0));
        assertEquals(-1, clear.getIntExtra("NEW_ICON", 0));
        assertNull(SomeIpCluster.displayMode);
    }
}
