/*
 * Abstract base type that implements SessionEvent and declares no members of its own.
 */
package unnamed;

public abstract class AbstractFilterBase implements SessionEvent {
}
