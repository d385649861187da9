/*
 * Coroutine step for a three-argument callback that finishes at once with Unit.
 */
package unnamed;

public final class CoroutineStep extends CoroutineBase implements Callback2 {
   public CoroutineStep(int arity, ContinuationParent continuation) {
      super(arity, continuation);
   }

   @Override
   public final Object invoke(Object scopeArg, Object positionArg, Object continuationArg) {
      yz2 scope = (yz2)scopeArg;
      long position = ((Timestamp)positionArg).value;
      ContinuationParent continuation = (ContinuationParent)continuationArg;
      // invoke builds a fresh step with arity 3 on the given continuation and runs its body
      // straight away; invokeSuspend only passes the resume value to NullChecks.requireNonNull
      // before returning Unit.
      CoroutineStep step = new CoroutineStep(3, continuation);
      Unit unit = Unit.INSTANCE;
      step.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      NullChecks.requireNonNull(result);
      return Unit.INSTANCE;
   }
}
