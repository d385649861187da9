package unnamed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Messenger;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The standalone output, chosen by its setting: the phone's route goes to the head unit's meter navigation service, and its end as a clear. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ClusterOutputStandaloneTest {
    @After
    public void stopStandalone() {
        ComponentMonitor.clear();
        RouteRecords.resetOutputCache();
    }

    @Test
    public void sendsTheRouteToTheMeterServiceAndClearsItAtTheEnd() {
        Application app = RuntimeEnvironment.getApplication();
        List<String> received = new ArrayList<>();
        Messenger meter = new Messenger(new Handler(Looper.getMainLooper(), message -> {
            Bundle data = message.getData();
            received.add(message.what + " " + data.getInt("icon") + " " + data.getInt("distanceMeters") + " " + data.getString("road"));
            return true;
        }));
        shadowOf(app.getPackageManager()).addServiceIfNotPresent(ComponentConnection.COMPONENT);
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentConnection.COMPONENT, meter.getBinder());
        VehicleDataSupport.setLegacyVehicleDataMode(app, true);

        OutputManager.init(app);
        // The standalone output's own start, run here too so that the binding is made before the looper runs.
        new ContextServiceTask(app, 5).provide();
        shadowOf(Looper.getMainLooper()).idle();

        // The phone's route: maneuver 7 turns left (type 1) onto Main St, 120 m ahead.
        synchronized (OutputManager.LOCK) {
            OutputManager.cache.parseRecord(RouteRecords.maneuver(1), 20994);
            OutputManager.cache.parseRecord(RouteRecords.update(-1, 120), 20993);
        }
        // One poll of the output (its poller may have sent the same frame already: it goes once).
        ComponentMonitor.send();
        ComponentMonitor.send();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of(ComponentConnection.MSG_GUIDANCE + " 2 120 Main St"), received);

        // The route ends (state 2): one clear.
        synchronized (OutputManager.LOCK) {
            OutputManager.cache.parseRecord(RouteRecords.state(2), 20993);
        }
        ComponentMonitor.send();
        ComponentMonitor.send();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of(ComponentConnection.MSG_GUIDANCE + " 2 120 Main St", ComponentConnection.MSG_CLEAR + " 0 0 null"), received);
    }
}
