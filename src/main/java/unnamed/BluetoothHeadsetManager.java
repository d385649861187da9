package unnamed;

/**
 * Shared holder of the objects that one owner hands to its helper tasks and listeners. Each user
 * reads back, by field, what its owner stored: the Bluetooth side keeps the headset profile proxy
 * and the pairing session, the config list the row's button, the work scheduler its executor and
 * run counter, the video statistics their sampler and counter provider, text layout its measured
 * paragraphs in value, a nested-scroll node the provider of its coroutine scope.
 */
public final class BluetoothHeadsetManager {
    public Object headset;
    public Object session;
    public Object button;
    public Object value;
    public Object executor;
    public Object counter;
    public Object sampler;
    public Object provider;
    public Object handler;
    /** The work library's executor of main-thread tasks and its dispatcher of worker coroutines. */
    public Object mainExecutor;
    public Object dispatcher;
    public UnaryFunction statsListener;

    /** Hands the latest video link rates (null when unknown) to the stats listener, if one is set. */
    public final void publishStats(TrafficStats stats) {
        UnaryFunction listener = this.statsListener;
        if (listener != null) {
            listener.invoke(stats);
        }
    }
}
