package unnamed;

import android.content.Context;
import android.util.Log;

import java.lang.reflect.Method;
import java.util.Locale;

/**
 * The head unit's vehicle properties, reached through the car service by reflection (the car
 * library is part of the head unit's system, not of this app). Where the car service is missing,
 * writes are logged and dropped.
 */
public final class VehiclePropertyClient {
    private static final String TAG = "VehicleProperty";
    private static VehiclePropertyClient instance;

    private Object propertyManager;
    private Method setIntMethod;
    private boolean connected;

    private VehiclePropertyClient() {
    }

    public static synchronized VehiclePropertyClient getInstance() {
        if (instance == null) {
            instance = new VehiclePropertyClient();
        }
        return instance;
    }

    /**
     * The key code a configured command sends to the phone: 16 next, 15 previous, 31 play, 32
     * pause, -2 play/pause (chosen by the session state); a number is taken as the code itself;
     * 0 for anything else.
     */
    public static int keyCodeFor(String command) {
        if (command == null) {
            return 0;
        }
        switch (command.trim().toUpperCase(Locale.ROOT)) {
            case "NEXT":
                return 16;
            case "PREV":
            case "PREVIOUS":
                return 15;
            case "PLAY":
                return 31;
            case "PAUSE":
                return 32;
            case "PLAY_PAUSE":
            case "TOGGLE":
                return -2;
            default:
                try {
                    return Integer.parseInt(command.trim());
                } catch (NumberFormatException e) {
                    return 0;
                }
        }
    }

    /** Writes an int property of the global area. */
    public synchronized void setIntProperty(int propertyId, int value) {
        if (!connect()) {
            Log.w(TAG, "no car service, property " + propertyId + " not set");
            return;
        }
        try {
            setIntMethod.invoke(propertyManager, propertyId, 0, value);
        } catch (Exception e) {
            Log.w(TAG, "setting property " + propertyId + " failed", e);
        }
    }

    private boolean connect() {
        if (connected) {
            return propertyManager != null;
        }
        Context context = AppContext.context;
        if (context == null) {
            return false;
        }
        connected = true;
        try {
            Class carClass = Class.forName("android.car.Car");
            Object car = carClass.getMethod("createCar", Context.class).invoke(null, context);
            propertyManager = carClass.getMethod("getCarManager", String.class).invoke(car, "property");
            setIntMethod = propertyManager.getClass().getMethod("setIntProperty", int.class, int.class, int.class);
        } catch (Throwable e) {
            propertyManager = null;
            Log.i(TAG, "car service not available: " + e);
        }
        return propertyManager != null;
    }
}
