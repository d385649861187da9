/*
 * Receives TextLayoutResultValue events through onEvent, as a kind of Value2.
 */
package unnamed;

public interface EventSink extends Value2 {
   void onEvent(TextLayoutResultValue event);
}
