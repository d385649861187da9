/*
 * One-method contract turning a context holder into any object.
 */
package unnamed;

public interface ValueConverter {
   Object convert(ContextHolder holder);
}
