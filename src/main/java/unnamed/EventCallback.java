package unnamed;

/** A callback run for one analytics event; sent to each listener, it runs once per listener. */
public interface EventCallback extends ValueProvider2 {
    void onEvent();

    @Override
    default void accept(Object listener) {
        onEvent();
    }
}
