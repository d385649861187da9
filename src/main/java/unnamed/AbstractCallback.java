/*
 * An abstract BaseCallback that declares no members of its own.
 */
package unnamed;

public abstract class AbstractCallback implements BaseCallback {
}
