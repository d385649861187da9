package unnamed;

/** A service implementation found through the ServiceLoader. */
public interface Service2 {
}
