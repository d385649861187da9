package unnamed;

import android.os.Handler;
import android.os.Looper;

import com.baidu.carlifevehicle.CarlifeActivity;

/**
 * The main-thread handler of the phone-link screen; the call banner and its timeouts run on it.
 */
public final class CarlifeMessageHandler extends Handler {
    public final CarlifeActivity activity;

    public CarlifeMessageHandler(CarlifeActivity activity) {
        super(Looper.getMainLooper());
        this.activity = activity;
    }
}
