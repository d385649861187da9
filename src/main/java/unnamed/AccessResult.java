/*
 * Holds a PairingStatus, a map named verified and a set of failed commands, and compares, hashes
 * and prints them by value.
 */
package unnamed;

import java.util.Map;
import java.util.Set;

public final class AccessResult {
    public final PairingStatus access;
    public final Map verified;
    public final Set commandsFailed;

    public AccessResult(PairingStatus access, Map verified, Set commandsFailed) {
        this.access = access;
        this.verified = verified;
        this.commandsFailed = commandsFailed;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof AccessResult) {
                AccessResult result = (AccessResult) obj;
                // access is compared by reference, verified through its own equals and
                // commandsFailed through ObjectEquality.equal, so verified must be non-null here.
                if (this.access == result.access && this.verified.equals(result.verified)
                        && ObjectEquality.equal(this.commandsFailed, result.commandsFailed)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // Works out to access*961 + verified*31 + commandsFailed in wrapping int arithmetic, and
        // every field must be non-null because each hashCode is called directly.
        int hash = this.access.hashCode() * 31;
        int hash1 = (this.verified.hashCode() + hash) * 31;
        return this.commandsFailed.hashCode() + hash1;
    }

    @Override // java.lang.Object
    public final String toString() {
        return "Result(access=" + this.access + ", verified=" + this.verified + ", commandsFailed=" + this.commandsFailed + ")";
    }
}
