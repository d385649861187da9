package unnamed;

/** Owner of the view nodes it creates. */
public interface ViewNodeOwner {
}
