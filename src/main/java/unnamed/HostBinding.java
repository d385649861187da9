/*
 * Registers this object with the host's callbacks on resume and unregisters it on pause; host must
 * be set before onResume.
 */
package unnamed;

public final class HostBinding extends AbstractSubscriber implements HostCallbacks {
	public HostOwner host;

	@Override
	public final void onResume() {
		host.callbacks.register(this);
	}

	@Override
	public final void onPause() {
		host.callbacks.unregister(this);
	}
}
