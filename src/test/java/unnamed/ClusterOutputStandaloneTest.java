package unnamed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Messenger;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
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
    private static void entry(ByteArrayOutputStream out, int tag, byte... value) {
        int length = value.length + 4;
        out.write(length >> 8);
        out.write(length);
        out.write(tag >> 8);
        out.write(tag);
        out.write(value, 0, value.length);
    }

    @After
    public void stopStandalone() {
        ComponentMonitor.clear();
        synchronized (OutputManager.LOCK) {
            OutputManager.cache.reset();
        }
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
        ByteArrayOutputStream maneuver = new ByteArrayOutputStream();
        entry(maneuver, 1, (byte) 0, (byte) 7);
        entry(maneuver, 3, (byte) 1);
        entry(maneuver, 4, "Main St".getBytes(StandardCharsets.UTF_8));
        ByteArrayOutputStream update = new ByteArrayOutputStream();
        entry(update, 1, (byte) 1);
        entry(update, 10, (byte) 0, (byte) 0, (byte) 0, (byte) 120);
        entry(update, 13, (byte) 0, (byte) 7);
        synchronized (OutputManager.LOCK) {
            OutputManager.cache.parseRecord(maneuver.toByteArray(), 20994);
            OutputManager.cache.parseRecord(update.toByteArray(), 20993);
        }
        // One poll of the output (its poller may have sent the same frame already: it goes once).
        ComponentMonitor.send();
        ComponentMonitor.send();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of(ComponentConnection.MSG_GUIDANCE + " 2 120 Main St"), received);

        // The route ends (state 2): one clear.
        ByteArrayOutputStream end = new ByteArrayOutputStream();
        entry(end, 1, (byte) 2);
        synchronized (OutputManager.LOCK) {
            OutputManager.cache.parseRecord(end.toByteArray(), 20993);
        }
        ComponentMonitor.send();
        ComponentMonitor.send();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of(ComponentConnection.MSG_GUIDANCE + " 2 120 Main St", ComponentConnection.MSG_CLEAR + " 0 0 null"), received);
    }
}
