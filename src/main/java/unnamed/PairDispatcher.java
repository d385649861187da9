/*
 * Routes a two-argument call by a kind fixed at construction. Kind 0 schedules a callback on the
 * owner's scheduler after a delay in milliseconds and returns a CancelHandle wrapping the future.
 * Kind 1 passes an int and a byte array to MediaKeyManager. Any other kind forwards an event and a
 * flag to the owner's dispatch.
 */
package unnamed;

import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public final class PairDispatcher implements gg1 {
    public final int kind;
    public final Connection2 owner;

    public PairDispatcher(Connection2 connection2, int i) {
        this.kind = i;
        this.owner = connection2;
    }

    @Override
    public final Object f(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                long longValue = ((Long) obj).longValue();
                Function0 callback = (Function0) obj2;
                // getClass() only forces a NullPointerException on a null callback before anything
                // is scheduled.
                callback.getClass();
                final ScheduledFuture<?> schedule = this.owner.scheduler.schedule(new ScheduledCallback(6, callback), longValue, TimeUnit.MILLISECONDS);
                return new CancelHandle(schedule, 0);
            case 1:
                int intValue = ((Integer) obj).intValue();
                byte[] bArr = (byte[]) obj2;
                bArr.getClass();
                MediaKeyManager.INSTANCE.handle(this.owner, intValue, bArr);
                return Unit.INSTANCE;
            default:
                AccessoryEvent accessoryEvent = (AccessoryEvent) obj;
                boolean booleanValue = ((Boolean) obj2).booleanValue();
                accessoryEvent.getClass();
                Connection2 connection2 = this.owner;
                // A null owner gives false instead of throwing.
                return Boolean.valueOf(connection2 != null && connection2.dispatch(accessoryEvent, booleanValue));
        }
    }
}
