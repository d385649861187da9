package unnamed;

/** A two-argument callback that a BiConsumerAdapter forwards to. */
public interface PairObserver extends gg1 {
}
