package unnamed;

import com.evvelin.xcertplay.WheelKeyService;

/**
 * Merged service task. Kind 0 (WheelKeyService): the startup step after the service connected,
 * reading the settings and arming the joystick auto-off. Kind 1 (WheelKeyService): the joystick
 * tick, once a second while auto-off is armed; when the joystick source changes the auto-off is
 * armed again, so activity keeps the joystick on. Kind 7 (AppleRuntimeService, its stop callback):
 * run once the CarPlay session is closed, passing the shutdown's clean flag on.
 */
public final class ServiceTask implements Runnable, ValueProvider3 {
    public final Object service;
    public final int kind;
    public final EngineCallback callback;

    public ServiceTask(Object service, int kind) {
        this(service, kind, null);
    }

    public ServiceTask(Object service, int kind, EngineCallback callback) {
        this.service = service;
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                WheelKeyService wheel = (WheelKeyService) this.service;
                wheel.refreshState();
                wheel.armJoystickAutoOff();
                return;
            }
            case 1: {
                WheelKeyService wheel = (WheelKeyService) this.service;
                Object current = wheel.joystickSource.load();
                if (!ObjectEquality.areEqual(current, wheel.autoOffArmed)) {
                    wheel.armJoystickAutoOff();
                } else {
                    wheel.handler.postDelayed(this, 1000L);
                }
                return;
            }
            case 7:
                provide();
                return;
            default:
                throw new IllegalStateException("ServiceTask kind " + this.kind);
        }
    }

    @Override
    public final Object provide() {
        switch (this.kind) {
            case 7:
                callback.accept(EngineEvents.lastShutdownClean);
                return Unit.INSTANCE;
            default:
                run();
                return Unit.INSTANCE;
        }
    }
}
