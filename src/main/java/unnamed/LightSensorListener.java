/*
 * Receives sensor events and forwards the first reading of each light sensor event to
 * lightListener. The sensor manager and light sensor are looked up once at construction and stay
 * null when the service is unavailable. Events from other sensor types, or arriving with no
 * listener set, are dropped.
 */
package unnamed;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Handler;
import android.os.Looper;

public final class LightSensorListener implements SensorEventListener {
    public final SensorManager sensorManager;
    public final Sensor lightSensor;
    public final Handler mainHandler;
    public ActionHandler lightListener;

    public LightSensorListener(Context context) {
        // The lookup may yield null, which the next check handles instead of failing.
        this.sensorManager = context.getSystemService(SensorManager.class);
        SensorManager sensorManager = this.sensorManager;
        if (sensorManager != null) {
            this.lightSensor = sensorManager.getDefaultSensor(Sensor.TYPE_LIGHT);
        } else {
            this.lightSensor = null;
        }
        this.mainHandler = new Handler(Looper.getMainLooper());
    }

    @Override
    public final void onAccuracyChanged(Sensor sensor, int i) {
    }

    @Override
    public final void onSensorChanged(SensorEvent sensorEvent) {
        if (sensorEvent.sensor.getType() == Sensor.TYPE_LIGHT) {
            ActionHandler actionHandler = this.lightListener;
            float[] fArr = sensorEvent.values;
            // NaN is delivered when an event carries an empty values array.
            float f = Float.NaN;
            if (actionHandler != null) {
                Float valueOf = fArr.length == 0 ? null : Float.valueOf(fArr[0]);
                if (valueOf != null) {
                    f = valueOf.floatValue();
                }
                actionHandler.invoke(f);
            }
        }
    }
}
