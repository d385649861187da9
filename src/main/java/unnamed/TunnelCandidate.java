/*
 * Immutable value holding a name, an index and a list of addresses, compared by all three fields.
 * equals(), hashCode() and toString() each use these fields together.
 */
package unnamed;

import java.util.ArrayList;

public final class TunnelCandidate {
    public final ArrayList addresses;
    public final int index;
    public final String name;

    public TunnelCandidate(String name, int index, ArrayList addresses) {
        this.name = name;
        this.index = index;
        this.addresses = addresses;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof TunnelCandidate) && this.name.equals(((TunnelCandidate) obj).name) && this.index == ((TunnelCandidate) obj).index && this.addresses.equals(((TunnelCandidate) obj).addresses);
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // hashCode() is built from the same three fields equals() compares, so candidates that are
        // equal also share a hash code.
        return this.addresses.hashCode() + HashUtil.combine(this.index, this.name.hashCode() * 31, 31);
    }

    @Override
    public final String toString() {
        StringBuilder startBuilder = HashUtil.startBuilder("TunnelCandidate(name=", this.name, ", index=", this.index, ", addresses=");
        startBuilder.append(this.addresses);
        startBuilder.append(")");
        return startBuilder.toString();
    }
}
