/*
 * Cancellable that pairs an opaque handle with an integer kind. Only toString depends on the kind:
 * 0 treats the handle as a ScheduledFuture, 1 as a Function1, and any other value as a Disposable.
 */
package unnamed;

import java.util.concurrent.ScheduledFuture;

public final class CancelHandlerAdapter implements Cancellable {
    public final int kind;
    public final Object handle;

    public CancelHandlerAdapter(Object obj, int i) {
        this.kind = i;
        this.handle = obj;
    }

    @Override
    public final String toString() {
        int i = this.kind;
        Object obj = this.handle;
        // The handle is cast according to kind, so a handle whose type does not match its kind
        // throws ClassCastException when printed.
        switch (i) {
            case 0:
                StringBuilder sb = new StringBuilder("CancelFutureOnCancel[");
                sb.append((ScheduledFuture) obj);
                sb.append(']');
                return sb.toString();
            case 1:
                StringBuilder sb2 = new StringBuilder("CancelHandler.UserSupplied[");
                sb2.append(((Function1) obj).getClass().getSimpleName());
                sb2.append('@');
                // The address suffix is taken from this adapter, not from the wrapped function, so
                // two adapters around the same function print differently.
                sb2.append(JobFactory.hexAddress(this));
                sb2.append(']');
                return sb2.toString();
            default:
                StringBuilder sb3 = new StringBuilder("DisposeOnCancel[");
                sb3.append((Disposable) obj);
                sb3.append(']');
                return sb3.toString();
        }
    }
}
