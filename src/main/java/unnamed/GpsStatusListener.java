/*
 * Recounts satellites for the owning CarGpsReporter when GPS status changes and stores the count
 * in a static field.
 */
package unnamed;

import android.location.GpsSatellite;
import android.location.GpsStatus;

import java.util.Iterator;

public final class GpsStatusListener implements GpsStatus.Listener {
    public final CarGpsReporter owner;

    public GpsStatusListener(CarGpsReporter carGpsReporter) {
        this.owner = carGpsReporter;
    }

    @Override // android.location.GpsStatus.Listener
    public final void onGpsStatusChanged(int event) {
        int satelliteCount = 0;
        switch (event) {
            // Events 1 to 3 and unknown events change nothing; only event 4, the satellite status
            // update, triggers a recount.
            case 1:
            case 2:
            case 3:
                return;
            case 4:
                GpsStatus gpsStatus = this.owner.locationManager.getGpsStatus(null);
                int maxSatellites = gpsStatus.getMaxSatellites();
                Iterator<GpsSatellite> iterator = gpsStatus.getSatellites().iterator();
                // Walks the satellite iterable, also stopping once the count passes maxSatellites.
                // The result goes into the static instanceCount shared through CarGpsReporter.
                while (iterator.hasNext() && satelliteCount <= maxSatellites) {
                    iterator.next();
                    satelliteCount++;
                }
                CarGpsReporter.instanceCount = satelliteCount;
                return;
            default:
                return;
        }
    }
}
