/*
 * Exception for a cancelled lockdown pairing. Every instance equals every other CancelledException
 * and shares one fixed hash code, so any instance compares equal to the shared CANCELLED.
 */
package unnamed;

public final class CancelledException extends ErrorBase {
	public static final CancelledException CANCELLED = new CancelledException("Lockdown pairing was cancelled");

	public CancelledException(String message) { super(message); }

	@Override public String toString() { return "Cancelled"; }
	@Override public boolean equals(Object o) { return this == o || o instanceof CancelledException; }
	@Override public int hashCode() { return 873554835; }
}
