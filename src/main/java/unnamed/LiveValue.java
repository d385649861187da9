/*
 * Holds a value that can be posted from any thread or set on the main thread, and walks its
 * observers on each main-thread set. postValue stores into data under lock and schedules
 * postRunnable on a lazily created main-thread handler. setValue stores into version and runs the
 * dispatch loop, which restarts when another set arrives during dispatch.
 */
package unnamed;

import android.os.Looper;

import java.util.Map;

public class LiveValue {
	/**
	 * Sentinel meaning that no posted value is waiting; it is compared by identity.
	 */
	public static final Object UNSET;
	public boolean dispatching;
	public boolean pendingDispatch;
	public final Object lock;
	public final ObserverMap observers;
	public volatile Object data;
	public final DispatchRunnable3 postRunnable;
	public volatile Object version;

	static {
		UNSET = new Object();
	}

	public LiveValue() {
		this.lock = new Object();
		this.observers = new ObserverMap();
		Object unset = UNSET;
		this.data = unset;
		this.postRunnable = new DispatchRunnable3(this, 17);
		this.version = unset;
	}

	/**
	 * Same as the no-argument constructor, except that version starts as ValueDefaults.INITIAL
	 * instead of UNSET.
	 */
	public LiveValue(int variant) {
		InitialValue initial = ValueDefaults.INITIAL;
		this.lock = new Object();
		this.observers = new ObserverMap();
		this.data = UNSET;
		this.postRunnable = new DispatchRunnable3(this, 17);
		this.version = initial;
	}

	public final void postValue(Object value) {
		boolean wasUnset;
		synchronized (this.lock) {
			wasUnset = this.data == UNSET;
			this.data = value;
		}

		// Only a post that finds data still UNSET schedules the runnable; later posts made before
		// data becomes UNSET again just replace the stored value.
		if (!wasUnset) {
			return;
		}

		TaskExecutor executor = TaskExecutor.getInstance();
		DispatchRunnable3 runnable = this.postRunnable;
		DefaultExecutor delegate = executor.delegate;
		// Double-checked creation, so concurrent posts build only one main handler.
		if (delegate.mainHandler == null) {
			Object delegateLock = delegate.lock;
			synchronized (delegateLock) {
				if (delegate.mainHandler == null) {
					delegate.mainHandler = DefaultExecutor.createHandler(Looper.getMainLooper());
				}
			}
		}

		delegate.mainHandler.post(runnable);
	}

	public final void setValue(Object value) {
		TaskExecutor.getInstance().getClass();
		if (Looper.getMainLooper().getThread() == Thread.currentThread()) {
			this.version = value;
			// A set made during dispatch only flags a rerun; the loop that is already running
			// picks up the new version.
			if (this.dispatching) {
				this.pendingDispatch = true;
				return;
			}
			this.dispatching = true;

			LinkedNodeIterator iterator;
			while (true) {
				this.pendingDispatch = false;
				ObserverMap map = this.observers;
				iterator = new LinkedNodeIterator(map);
				map.iterators.put(iterator, Boolean.FALSE);
				while (iterator.hasNext()) {
					((Map.Entry) iterator.next()).getValue().getClass();
					ErrorReporter.reportDispatch();
					if (this.pendingDispatch) {
						break;
					}
				}
				// After the observers are visited, the loop runs again only if a nested set arrived
				// meanwhile.
				if (!this.pendingDispatch) {
					this.dispatching = false;
					return;
				}
			}
		}
		// Off the main thread the value is not stored; only a warning is logged.
		Logger3.warn("Cannot invoke setValue on a background thread");
	}
}
