package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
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
    private static void entry(ByteArrayOutputStream out, int tag, byte... value) {
        int length = value.length + 4;
        out.write(length >> 8);
        out.write(length);
        out.write(tag >> 8);
        out.write(tag);
        out.write(value, 0, value.length);
    }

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
        ByteArrayOutputStream maneuver = new ByteArrayOutputStream();
        entry(maneuver, 1, (byte) 0, (byte) 7);
        entry(maneuver, 3, (byte) 2);
        entry(maneuver, 4, "Main St".getBytes(StandardCharsets.UTF_8));
        ByteArrayOutputStream update = new ByteArrayOutputStream();
        entry(update, 1, (byte) 1);
        entry(update, 7, (byte) 0, (byte) 0, (byte) 0x10, (byte) 0x68);
        entry(update, 10, (byte) 0, (byte) 0, (byte) 0, (byte) 250);
        entry(update, 13, (byte) 0, (byte) 7);
        ClusterNavigator.cache.parseRecord(maneuver.toByteArray(), 20994);
        ClusterNavigator.cache.parseRecord(update.toByteArray(), 20993);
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
        ByteArrayOutputStream end = new ByteArrayOutputStream();
        entry(end, 1, (byte) 0);
        ClusterNavigator.cache.parseRecord(end.toByteArray(), 20993);
        ClusterNavigator.sendGuidance(false);
        Intent clear = lastGuidanceBroadcast(app);
        assertEquals(10019, clear.getIntExtra("KEY_TYPE", 0));
        assertEquals(-1, clear.getIntExtra("NEW_ICON", 0));
        assertNull(SomeIpCluster.displayMode);
    }
}
