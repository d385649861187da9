/*
 * Result value that carries a connected session and is compared by session identity.
 */
package unnamed;

public final class ConnectedState extends Result4 {
    public final ProjectionSession session;

    public ConnectedState(ProjectionSession session) {
        this.session = session;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof ConnectedState) {
            // Sessions are compared by reference, so two states holding distinct but equal
            // sessions are unequal; identical sessions give identical hashCode values, which keeps
            // the hashCode contract.
            return this.session == ((ConnectedState) obj).session;
        }
        return false;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // Throws NullPointerException when session is null.
        return this.session.hashCode();
    }

    @Override // java.lang.Object
    public final String toString() {
        return "Connected(session=" + this.session + ")";
    }
}
