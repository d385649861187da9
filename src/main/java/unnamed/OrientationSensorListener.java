/*
 * Turns rotation-vector sensor events into an orientation matrix and a roll angle for listeners.
 * Each event builds a rotation matrix, remaps it for the display rotation, reads the roll from a
 * further remap, and tilts the matrix 90 degrees about X. The first event stores a reference
 * matrix. Every result is then multiplied by that reference, and only the first two listeners
 * receive it, so the array needs at least two.
 */
package unnamed;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.opengl.Matrix;
import android.view.Display;

public final class OrientationSensorListener implements SensorEventListener {
    public boolean calibrated;
    public final Display display;
    public final float[] angles;
    public final FloatArrayOperation[] listeners;
    public final float[] reference;
    public final float[] remapped;
    public final float[] rotationVector;

    public OrientationSensorListener(Display display, FloatArrayOperation... listeners) {
        // The arrays are allocated once and reused on every event.
        this.rotationVector = new float[16];
        this.remapped = new float[16];
        this.reference = new float[16];
        this.angles = new float[3];
        this.display = display;
        this.listeners = listeners;
    }

    @Override
    public final void onAccuracyChanged(Sensor sensor, int i) {
    }

    @Override
    public final void onSensorChanged(SensorEvent sensorEvent) {
        int axisY;
        float[] fArr = sensorEvent.values;
        float[] fArr2 = this.rotationVector;
        SensorManager.getRotationMatrixFromVector(fArr2, fArr);
        int rotation = this.display.getRotation();
        float[] fArr3 = this.remapped;
        // Axis constants: 1 is X, 2 is Y, and adding 128 negates an axis, so 129 is -X and 130 is
        // -Y. Rotation 1 maps to (Y, -X), rotation 2 to (-X, -Y) and rotation 3 to (-Y, X).
        int i = 130;
        if (rotation != 0) {
            if (rotation == 1) {
                i = 2;
                axisY = 129;
            } else if (rotation == 2) {
                i = 129;
                axisY = 130;
            } else if (rotation != 3) {
                ErrorReporter.illegalState();
                return;
            } else {
                axisY = 1;
            }
            // remapCoordinateSystem needs distinct input and output arrays, so the matrix is
            // copied out first and the result is written back.
            System.arraycopy(fArr2, 0, fArr3, 0, fArr3.length);
            SensorManager.remapCoordinateSystem(fArr3, i, axisY, fArr2);
        }
        // Remapping to (X, -Z) goes into the scratch array used only for the angles; the matrix
        // that is not remapped this way carries on to the listeners.
        SensorManager.remapCoordinateSystem(fArr2, 1, 131, fArr3);
        float[] fArr4 = this.angles;
        SensorManager.getOrientation(fArr3, fArr4);
        float f = fArr4[2];
        Matrix.rotateM(fArr2, 0, 90.0f, 1.0f, 0.0f, 0.0f);
        boolean z = this.calibrated;
        float[] fArr5 = this.reference;
        if (!z) {
            SpatializerController.setOrientationMatrix(fArr5, fArr2);
            this.calibrated = true;
        }
        System.arraycopy(fArr2, 0, fArr3, 0, fArr3.length);
        // multiplyMM also needs its output separate from its inputs, hence the copy just before
        // it.
        Matrix.multiplyMM(fArr2, 0, fArr3, 0, fArr5, 0);
        for (int i2 = 0; i2 < 2; i2++) {
            this.listeners[i2].apply(fArr2, f);
        }
    }
}
