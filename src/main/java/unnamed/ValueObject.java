package unnamed;

/** Marks an immutable value type compared by its contents. */
public interface ValueObject {
}
