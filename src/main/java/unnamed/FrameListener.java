/*
 * Callbacks for frame lifecycle and format events; every method defaults to doing nothing.
 */
package unnamed;

public interface FrameListener {
	default void onStart() {
	}

	default void onStop() {
	}

	default void onRelease() {
	}

	default void onFormat(FrameFormat frameFormat) {
	}

	FrameListener EMPTY_IMPL = new EmptyImpl();
}
