package unnamed;

/**
 * The module that provides the Main dispatcher: the one bound to Android's main looper. The
 * loader picks it and builds the dispatcher itself.
 */
public final class MainDispatcherModule {
    /** Priority among providers of the Main dispatcher; higher wins. */
    public final int loadPriority = 1073741823;

    /** Extra text for the error shown when the Main dispatcher cannot be created. */
    public final String hintOnError() {
        return "For tests Dispatchers.setMain from kotlinx-coroutines-test module can be used";
    }
}
