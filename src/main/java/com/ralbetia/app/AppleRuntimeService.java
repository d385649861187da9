/*
 * Engine service for the "apple" engine: stopInternal sets EngineEvents.appleStopRequested, then
 * passes a ServiceTask holding the callback to CarPlaySession.whenReady; prepareStop does nothing.
 */
package com.ralbetia.app;

import unnamed.CarPlaySession;
import unnamed.EngineCallback;
import unnamed.EngineEvents;
import unnamed.EngineService;
import unnamed.ServiceTask;

public final class AppleRuntimeService extends EngineService {
    @Override
    public final void stopInternal(EngineCallback callback) {
        EngineEvents.appleStopRequested = true;
        CarPlaySession.INSTANCE.whenReady(new ServiceTask(this, 7, callback));
    }

    @Override
    public final void prepareStop() {}

    @Override
    public final String getEngineName() {
        return "apple";
    }
}
