package unnamed;

import java.util.concurrent.Executors;

/** Kind 26 builds the single-thread scheduler of the phone audio work ("diplay-phone-audio"). */
public final class SchedulerSupplier implements ValueProvider3 {
    public final int kind;

    public SchedulerSupplier(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object provide() {
        return Executors.newSingleThreadScheduledExecutor(new NamedThreadFactory(25));
    }
}
