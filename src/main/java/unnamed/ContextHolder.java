package unnamed;

/**
 * The values provided at a point of the composition, by key: what the composer's currentContext()
 * gives, and what a provided value is computed from (ValueConverter.convert).
 */
public interface ContextHolder {
}
