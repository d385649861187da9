package unnamed;

/**
 * A callable reference as seen through reflection.
 */
public interface ReflectedCallable {
}
