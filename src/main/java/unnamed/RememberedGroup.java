package unnamed;

/** A group configuration that worked before, kept so that the next start tries it first. */
public final class RememberedGroup {
    public final P2pCreationRequest plan;

    public RememberedGroup(P2pCreationRequest plan) {
        this.plan = plan;
    }
}
