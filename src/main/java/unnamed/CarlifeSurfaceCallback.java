package unnamed;

import com.baidu.carlifevehicle.CarlifeActivity;

/** The surface callback of CarlifeActivity's video view. */
public final class CarlifeSurfaceCallback implements SurfaceCallback {
    public final CarlifeActivity activity;

    public CarlifeSurfaceCallback(CarlifeActivity activity) {
        this.activity = activity;
    }
}
