package unnamed;

import com.evvelin.xcertplay.CarPlayHostActivity;
import com.evvelin.xcertplay.DiPlayActivity;

/**
 * Bound reference to a method without arguments; kind selects which method runs on the receiver.
 * b(), provide() and invoke() are the same call.
 */
public final class DispatchTask3 extends MethodReference implements Function0, ValueProvider3 {
    public final int kind;

    public DispatchTask3(int arity, Object receiver, Class ownerClass, String name, String signature, int flags, int kind) {
        super(arity, flags, ownerClass, receiver, name, signature);
        this.kind = kind;
    }

    public final Object invoke() {
        return b();
    }

    @Override
    public final Object provide() {
        return b();
    }

    public final Object callWithResult() {
        return b();
    }

    @Override
    public final Object b() {
        switch (this.kind) {
            case 2:
                return ((BatteryMonitor) this.receiver).now();
            case 3:
                ClusterNavigator.clear();
                return Unit.INSTANCE;
            case 4:
                FceClusterOutput.clear();
                return Unit.INSTANCE;
            case 5:
                SomeIpCluster.clear();
                return Unit.INSTANCE;
            case 6:
                ComponentMonitor.clear();
                return Unit.INSTANCE;
            case 11:
                ((CarPlayHostActivity) this.receiver).closePicturePanel();
                return Unit.INSTANCE;
            case 17:
                ((DiPlayActivity) this.receiver).openConnectionSetupFromSettings();
                return Unit.INSTANCE;
            case 27:
                ((BackCallbackHelper) this.receiver).updateEnabledCallbacks();
                return Unit.INSTANCE;
            default:
                throw new IllegalStateException("DispatchTask3 kind " + this.kind);
        }
    }
}
