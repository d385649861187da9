/*
 * Keeps the given handler array as passed; the array is not copied.
 */
package unnamed;

public final class CompositeHandler implements HandlerContainer {
    public final ComponentHandler[] handlers;

    public CompositeHandler(ComponentHandler[] handlers) {
        this.handlers = handlers;
    }
}
