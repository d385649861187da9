/*
 * Implements Stub and FrameListener with no members of its own.
 */
package unnamed;

public final class EmptyImpl implements Stub, FrameListener {
}
