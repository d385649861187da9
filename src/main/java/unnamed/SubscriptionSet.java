package unnamed;

/** One subscription's handle on the shared store it removes its subscriber from (DispatchTask kind 8). */
public final class SubscriptionSet {
    public final SubscriptionStore store;

    public SubscriptionSet(SubscriptionStore store) {
        this.store = store;
    }
}
