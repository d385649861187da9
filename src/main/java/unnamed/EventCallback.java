package unnamed;

/** A callback run for one analytics event. */
public interface EventCallback {
    void onEvent();
}
