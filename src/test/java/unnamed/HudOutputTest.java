package unnamed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.ts.car.someip.service.ISomeIpService;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** The HUD output: once started it binds the head unit's SOME/IP service and sends it the phone's route and the driver's messages (a toast where there is no HUD). */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class HudOutputTest {
    /** The head unit's SOME/IP service, recording each call. */
    static final class FakeHud extends ISomeIpService.Stub {
        final List<String> calls = new ArrayList<>();

        FakeHud() {
            attachInterface(this, "com.ts.car.someip.service.ISomeIpService");
        }

        @Override
        public android.os.IBinder asBinder() {
            return this;
        }

        @Override
        public synchronized int setNaviInfo(int icon, int exit, int distance, String road, int routeMeters, int routeSeconds) {
            calls.add("navi " + icon + " " + exit + " " + distance + " " + road + " " + routeMeters + " " + routeSeconds);
            return 0;
        }

        @Override
        public synchronized int clearNaviInfo() {
            calls.add("clear");
            return 0;
        }

        @Override
        public synchronized int setDisplayMode(int code, int value) {
            calls.add("mode " + code + " " + value);
            return 0;
        }

        @Override
        public synchronized int showMessage(String text, int icon) {
            calls.add("message " + text + " " + icon);
            return 0;
        }
    }

    @After
    public void stopHud() {
        SomeIpCluster.clear();
        RouteRecords.resetOutputCache();
    }

    @Test
    public void sendsTheRouteAndTheDriverMessageToTheHud() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        FakeHud hud = new FakeHud();
        shadowOf(app.getPackageManager()).addServiceIfNotPresent(SomeIpCluster.SERVICE);
        shadowOf(app).setComponentNameAndServiceForBindService(SomeIpCluster.SERVICE, hud);

        OutputManager.init(app);
        // The HUD output's own start, run here too so that the binding is made before the looper runs.
        new ContextServiceTask(app, 6).provide();
        shadowOf(Looper.getMainLooper()).idle();
        // Connected with no cluster guidance: the HUD keeps its stock view.
        assertEquals("mode " + DisplayMode.STOCK.code + " -1", hud.calls.get(0));

        // The phone's route: maneuver 7 turns right (type 2) onto Main St, 250 m ahead, 4200 m to go,
        // from the phone's session as its messages come.
        Connection2 phone = RouteRecords.sendFromPhone(app);
        // One poll of the HUD output (its poller may have sent the same frame already: it goes once).
        SomeIpCluster.send();
        SomeIpCluster.send();
        assertEquals(List.of("navi 3 0 250 Main St 4200 -1"), hud.calls.subList(1, hud.calls.size()));

        // The route ends (state 2): the HUD's guidance is cleared once.
        phone.applyConfig(new ConfigPacket(RouteRecords.state(2), 20993));
        SomeIpCluster.send();
        SomeIpCluster.send();
        assertEquals(List.of("navi 3 0 250 Main St 4200 -1", "clear"), hud.calls.subList(1, hud.calls.size()));

        OutputManager.showMessage(6, "Zoom");
        MessageBus.executor.submit(() -> { }).get();
        assertEquals("message Zoom 6", hud.calls.get(hud.calls.size() - 1));
    }

    @Test
    public void withoutTheHudADriverMessageIsAToast() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        OutputManager.init(app);
        OutputManager.showMessage(null, "Volume");
        MessageBus.executor.submit(() -> { }).get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Volume", ShadowToast.getTextOfLatestToast());
    }
}
