package unnamed;

import com.evvelin.xcertplay.WheelKeyService;

/**
 * Key dispatch functions, one per kind. Kind 17 steps the navigation wheel of a WheelKeyService
 * by the given direction and returns whether the phone took the step.
 */
public final class KeyDispatcher implements Function1 {
    public final Object target;
    public final int kind;

    public KeyDispatcher(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object value) {
        switch (this.kind) {
            case 17: {
                WheelKeyService service = (WheelKeyService) this.target;
                int direction = ((Integer) value).intValue();
                // One rotary step (code 31) goes through the same sender as the joystick steps.
                return service.idleTimer.invoke(new KeyEventData(direction, 31));
            }
            default:
                throw new IllegalStateException("unknown kind " + this.kind);
        }
    }
}
