package unnamed;

// The owner an action handler may be made for; the handler keeps no reference to it.
public interface ActionOwner {
}
