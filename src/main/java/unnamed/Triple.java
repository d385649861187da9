/*
 * Holds three final values with component-wise equality through ObjectEquality.areEqual, a
 * 31-based hash and a parenthesised string form.
 */
package unnamed;

import java.io.Serializable;

public final class Triple implements Serializable {
    public final Object first;
    public final Object second;
    public final Object third;

    public Triple(Object obj, Object obj2, Object obj3) {
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Triple)) {
            return false;
        }
        Triple triple = (Triple) obj;
        return ObjectEquality.areEqual(this.first, triple.first) && ObjectEquality.areEqual(this.second, triple.second) && ObjectEquality.areEqual(this.third, triple.third);
    }

    public final int hashCode() {
        Object obj = this.first;
        // Null components hash as 0. Example: hashes 1, 2 and 3 give (1*31+2)*31+3 = 1026.
        int m = (((obj == null ? 0 : obj.hashCode()) * 31) + (this.second == null ? 0 : this.second.hashCode())) * 31;
        Object obj2 = this.third;
        return m + (obj2 != null ? obj2.hashCode() : 0);
    }

    public final String toString() {
        // Example: components a, b and null print as (a, b, null).
        return "(" + this.first + ", " + this.second + ", " + this.third + ')';
    }
}
