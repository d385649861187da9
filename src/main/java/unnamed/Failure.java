/*
 * Serializable wrapper for a thrown cause whose equality and hash follow that cause; the
 * constructor's getClass call throws NullPointerException on a null cause, so cause is never null
 * and hashCode needs no null check.
 */
package unnamed;

import java.io.Serializable;

public final class Failure implements Serializable {
    public final Throwable cause;

    public Failure(Throwable cause) {
        cause.getClass();
        this.cause = cause;
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof Failure) || !ObjectEquality.areEqual(this.cause, ((Failure) obj).cause)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.cause.hashCode();
    }

    @Override
    public final String toString() {
        return "Failure(" + this.cause + ")";
    }
}
