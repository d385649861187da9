/*
 * Coroutine-style lambda that answers a yes/no check on a phase value. create makes a copy holding
 * the argument in state, and invoke runs that copy at once. Kind 0 answers whether state is
 * ShutdownPhase.ShutDown; any other kind answers whether state is anything other than
 * StartupPhase.START.
 */
package unnamed;

public final class StateCheckLambda extends CoroutineBase implements Function2 {
   public final int kind;
   public Object state;

   public StateCheckLambda(int i, CompletionCallback completionCallback, int i2) {
      super(i, completionCallback);
      this.kind = i2;
   }

   @Override
   public final CompletionCallback create(CompletionCallback completionCallback, Object obj) {
      switch (this.kind) {
         case 0: {
            // A fresh instance per call stores the argument there, so this instance's own state is
            // never overwritten.
            StateCheckLambda lambda = new StateCheckLambda(2, completionCallback, 0);
            lambda.state = obj;
            return lambda;
         }
         default: {
            StateCheckLambda lambda = new StateCheckLambda(2, completionCallback, 1);
            lambda.state = obj;
            return lambda;
         }
      }
   }

   @Override
   public final Object invoke(Object obj, Object obj2) {
      switch (this.kind) {
         case 0:
            // The Boolean comes back directly because invokeSuspend returns without suspending.
            return ((StateCheckLambda) create((CompletionCallback) obj2, obj)).invokeSuspend(Unit.INSTANCE);
         default:
            return ((StateCheckLambda) create((CompletionCallback) obj2, obj)).invokeSuspend(Unit.INSTANCE);
      }
   }

   @Override
   public final Object invokeSuspend(Object obj) {
      boolean z = false;
      switch (this.kind) {
         case 0:
            NullChecks.throwOnFailure(obj);
            // A null or any other phase gives false here.
            if (this.state == ShutdownPhase.ShutDown) {
               z = true;
            }
            return Boolean.valueOf(z);
         default:
            NullChecks.throwOnFailure(obj);
            // START gives false; any other value, null included, gives true.
            if (this.state != StartupPhase.START) {
               z = true;
            }
            return Boolean.valueOf(z);
      }
   }
}
