/*
 * Runnable that disconnects the given AdbBridge; id 0 and every other id take the same path.
 */
package unnamed;

public final class BatteryTask implements Runnable {
    public final AdbBridge battery;
    public final int id;

    public BatteryTask(final AdbBridge battery, final int id) {
        this.id = id;
        this.battery = battery;
    }

    @Override
    public final void run() {
        final int id = this.id;
        final AdbBridge battery = this.battery;
        switch (id) {
            default: {
                battery.disconnect();
                return;
            }
            case 0: {
                battery.disconnect();
                return;
            }
        }
    }
}
