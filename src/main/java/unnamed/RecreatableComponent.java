package unnamed;

/** A component named for recreation with its owner; it is rebuilt through its no-argument constructor. */
public final class RecreatableComponent {
    public RecreatableComponent() {
    }
}
