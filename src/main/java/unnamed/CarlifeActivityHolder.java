/*
 * Lazily created single holder for the current CarlifeActivity reference. The first getInstance
 * call builds it and posts a MessageDispatcher for it before storing it.
 */
package unnamed;

import com.baidu.carlifevehicle.CarlifeActivity;

public final class CarlifeActivityHolder {
    public static CarlifeActivityHolder instance;
    public CarlifeActivity activity;

    public static CarlifeActivityHolder getInstance() {
        CarlifeActivityHolder carlifeActivityHolder = instance;
        if (carlifeActivityHolder == null) {
            carlifeActivityHolder = new CarlifeActivityHolder();
            ErrorReporter.post(new MessageDispatcher(carlifeActivityHolder, 2));
            instance = carlifeActivityHolder;
        }
        return carlifeActivityHolder;
    }
}
