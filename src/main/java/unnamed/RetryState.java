/*
 * Stateless marker result printed as Retry; all instances are equal and share one hash.
 */
package unnamed;

public final class RetryState extends Result2 {
    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null) {
            return false;
        }
        // Compares the exact class, so other Result2 values never match.
        return RetryState.class == o.getClass();
    }

    @Override
    public final int hashCode() {
        return RetryState.class.getName().hashCode();
    }

    @Override
    public final String toString() {
        return "Retry";
    }
}
