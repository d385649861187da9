package unnamed;

import android.app.Application;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;

/** The phone's route guidance records as the outputs' tests build them: a maneuver (20994) and a route update (20993). */
final class RouteRecords {
    private RouteRecords() {
    }

    /** One guidance entry: 2-byte length with the header, 2-byte tag, value. */
    private static void entry(ByteArrayOutputStream out, int tag, byte... value) {
        int length = value.length + 4;
        out.write(length >> 8);
        out.write(length);
        out.write(tag >> 8);
        out.write(tag);
        out.write(value, 0, value.length);
    }

    private static byte[] int32(int value) {
        return new byte[]{(byte) (value >> 24), (byte) (value >> 16), (byte) (value >> 8), (byte) value};
    }

    /** Maneuver 7 of the given turn type onto Main St. */
    static byte[] maneuver(int turnType) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        entry(out, 1, (byte) 0, (byte) 7);
        entry(out, 3, (byte) turnType);
        entry(out, 4, "Main St".getBytes(StandardCharsets.UTF_8));
        return out.toByteArray();
    }

    /** The route under way (state 1) to maneuver 7, meters ahead, with the route's length to go unless it is negative. */
    static byte[] update(int routeMeters, int meters) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        entry(out, 1, (byte) 1);
        if (routeMeters >= 0) {
            entry(out, 7, int32(routeMeters));
        }
        entry(out, 10, int32(meters));
        entry(out, 13, (byte) 0, (byte) 7);
        return out.toByteArray();
    }

    /** The phone's route as its session hands it on: Main St (turn type 2) 250 m ahead, 4200 m to go. */
    static Connection2 sendFromPhone(Application app) {
        Connection2 phone = new Connection2(app, null);
        phone.applyConfig(new ConfigPacket(maneuver(2), 20994));
        phone.applyConfig(new ConfigPacket(update(4200, 250), 20993));
        return phone;
    }

    /** Empties the outputs' route cache. */
    static void resetOutputCache() {
        synchronized (OutputManager.LOCK) {
            OutputManager.cache.reset();
        }
    }

    /** The route's state alone, as its end sends it. */
    static byte[] state(int state) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        entry(out, 1, (byte) state);
        return out.toByteArray();
    }
}
