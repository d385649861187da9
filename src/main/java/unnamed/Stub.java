package unnamed;

/** A placeholder implementation. */
public interface Stub {
}
