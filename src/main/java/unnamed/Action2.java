package unnamed;

import android.os.RemoteException;

/**
 * A block without arguments. Implementations override one of call, provide or invoke; the others
 * (and get) run that one, so callers may use whichever name they hold. A block that has no result
 * gives Unit.INSTANCE.
 */
public interface Action2 {
    default void call() throws RemoteException {
        invoke();
    }

    default Object provide() {
        try {
            call();
        } catch (RemoteException e) {
            throw new IllegalStateException(e);
        }
        return Unit.INSTANCE;
    }

    default Object invoke() {
        return provide();
    }

    default Object get() {
        return invoke();
    }
}
