/*
 * Subscriber for places that need an EventListener but no reaction.
 */
package unnamed;

/** 空实现：忽略所有事件。 */
public final class NoOpEventHandler extends AbstractSubscriber implements EventListener {
    @Override public void onEvent(Event header) {}
}
