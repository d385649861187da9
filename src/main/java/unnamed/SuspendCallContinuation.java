/*
 * Holds the resumption state for a suspending call on a SuspendingCaller. On resume it stores the
 * value and re-enters invokeSuspending with itself as the continuation.
 */
package unnamed;

public final class SuspendCallContinuation extends AbstractScopedJob {
   public final SuspendingCaller owner3;
   public Object result;
   public int label;

   public SuspendCallContinuation(SuspendingCaller owner, AbstractScopedJob completion) {
      super(completion);
      this.owner3 = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Sign bit flags the call as resumed
      this.label |= Integer.MIN_VALUE;
      Object outcome = SuspendingCaller.invokeSuspending(this.owner3, this);
      // The suspension marker is passed back unchanged, and any other outcome is wrapped in a
      // ResultHolder.
      return outcome == CoroutineMarker.COROUTINE_SUSPENDED ? outcome : new ResultHolder(outcome);
   }
}
