/*
 * Exposes System.nanoTime as a shared provider whose provide call returns a fresh boxed reading,
 * with reflective metadata passed up to FunctionRef.
 */
package unnamed;

public final class NanoTimeFunction3 extends FunctionRef implements ValueProvider3 {
	public static final NanoTimeFunction3 INSTANCE = new NanoTimeFunction3(0, System.class, "nanoTime", "nanoTime()J", 0);

	@Override
	public final Object provide() {
		return System.nanoTime();
	}

	public NanoTimeFunction3(int arity, Class owner, String name, String signature, int flags) {
		super(arity, owner, name, signature, flags);
	}
}
