package unnamed;

import android.location.LocationManager;

/** Reports the car's GPS state; instanceCount holds the satellites used in the last fix. */
public final class CarGpsReporter {
    public static volatile int instanceCount;
    public final LocationManager locationManager;

    public CarGpsReporter(LocationManager locationManager) {
        this.locationManager = locationManager;
    }
}
