/*
 * Pairs a throwable with a handled flag kept in a volatile int. The flag's field offset is looked
 * up once, when the class loads, so the flag can be reached through Unsafe field operations.
 */
package unnamed;

public class CauseWrapper {
	private volatile int _handled$volatile;
	public static final long handledOffset;

	static {
		try {
			handledOffset = UnsafeHolder.UNSAFE.objectFieldOffset(CauseWrapper.class.getDeclaredField("_handled$volatile"));
		} catch (Throwable th) {
			// The throw statement lets the compiler treat the block as exiting, which keeps the
			// final field's definite assignment valid; the original throwable still propagates
			// unchanged.
			throw rethrow(th);
		}
	}

	public CauseWrapper(Throwable th, boolean z) {
		this.cause = th;
		// The flag is stored as 1 or 0 rather than as a boolean, matching the int field whose
		// offset handledOffset holds.
		this._handled$volatile = z ? 1 : 0;
	}

	public final Throwable cause;

	@Override
	public final String toString() {
		return getClass().getSimpleName() + '[' + this.cause + ']';
	}

	// Rethrows any throwable without having to declare it.
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
