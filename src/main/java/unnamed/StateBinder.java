/*
 * Stores the latest StateValue and calls stateCallback only when a new value differs, so a
 * repeated state is ignored. stateCallback must be set before the first differing state arrives.
 */
package unnamed;

public final class StateBinder extends AbstractSubscriber implements StateReceiver {
   public SingleArgFunction stateCallback;
   public StateValue state;

   @Override
   public final void setState(StateValue state) {
      if (!ObjectEquality.areEqual(this.state, state)) {
         this.state = state;
         this.stateCallback.invoke(state);
      }

   }
}
