// Stands in for the car-app library's binder interface to the host's "start car app" service.
package androidx.car.app;

import android.content.Intent;

public interface IStartCarApp {
    void startCarApp(Intent intent);
}
